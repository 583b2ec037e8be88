/*
 * Single-method callback that hands its implementer one int position each time.
 */
package app.callback;

public interface IntListener
{
    void onIndexChanged(int position);
}
