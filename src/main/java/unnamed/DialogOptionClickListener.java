/*
 * Forwards a dialog choice to a Kotlin Function1, passing the listener's own index (0 or 1) rather
 * than the button's which value, and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {

    public final int index;
    public final Object target;

    public DialogOptionClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0: {
                ((Function1) target).invoke(0);
                // A null dialog is tolerated: the callback has already run and only the dismiss is
                // skipped.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                ((Function1) target).invoke(1);
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            default:
                // Other indexes throw before any callback runs.
                throw null;
        }
    }
}
