/*
 * Callback pairing a string that names the source with a new float value.
 */
package app.callback;

public interface ValueListener
{
    void onValueChanged(String which, float value);
}
