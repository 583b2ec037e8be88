/*
 * Click listener that dismisses the PopupWindow given to its constructor, whichever view was
 * clicked.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissListener3 implements View.OnClickListener {
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View v) {
        this.popupWindow.dismiss();
    }

    public PopupDismissListener3(PopupWindow PopupWindow) {
        this.popupWindow = PopupWindow;
    }
}
