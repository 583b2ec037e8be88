/*
 * Abstract base holding the seven views a task card binding reads: title, subtitle, status and
 * duration texts, call and navigate buttons, and the card container. The constructor also receives
 * a guideline and a side-strip view but keeps no field for them, so a subclass that needs those
 * must hold its own references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTaskBaseBinding extends ViewDataBinding{

  public final TextView tvTitle;
  public final ImageButton btnCall;
  public final ImageButton btnNavigate;
  public final TextView tvSubtitle;
  public final CardView cardContainer;
  public final TextView tvStatus;
  public final TextView tvDuration;

  public ItemTaskBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, ImageButton btnCall, ImageButton btnNavigate,
      TextView tvSubtitle, Guideline guidelineStart, CardView cardContainer,
      TextView tvStatus, View sideStrip, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.btnCall = btnCall;
    this.btnNavigate = btnNavigate;
    this.tvSubtitle = tvSubtitle;
    this.cardContainer = cardContainer;
    this.tvStatus = tvStatus;
    this.tvDuration = tvDuration;
  }
}
