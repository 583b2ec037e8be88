/*
 * Single no-argument callback; implementers react whenever onConfirm is invoked.
 */
package app.callback;

public interface ConfirmListener
{
    void onConfirm();
}
