/*
 * Callback that reports a boolean on/off state to its implementer whenever invoked.
 */
package app.callback;

public interface ToggleListener
{
    void onToggled(boolean isToggleOn);
}
