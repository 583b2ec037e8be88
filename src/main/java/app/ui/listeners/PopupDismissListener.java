/*
 * Click listener that dismisses the PopupWindow it was built with; OrderInfoPopup attaches it to
 * the popup's close button.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissListener implements View.OnClickListener {
    public final PopupWindow popupWindow;

    public PopupDismissListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View it) {
        this.popupWindow.dismiss();
    }
}
