/*
 * Dismisses the popup window given at construction whenever the view it listens to is clicked.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissListener4 implements View.OnClickListener {
    public final PopupWindow popupWindow;

    public PopupDismissListener4(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        popupWindow.dismiss();
    }
}
