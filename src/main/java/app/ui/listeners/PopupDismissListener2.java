/*
 * Click listener that dismisses the PopupWindow it was built with, whichever view was clicked.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissListener2 implements View.OnClickListener {
  public final PopupWindow $mPop;

  public PopupDismissListener2(PopupWindow popupWindow) {
    this.$mPop = popupWindow;
  }

  @Override public final void onClick(View view) {
    $mPop.dismiss();
  }
}
