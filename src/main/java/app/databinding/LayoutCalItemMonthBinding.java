/*
 * Holds the single TextView of a month entry in the horizontal calendar and three variables: its
 * text, the highlight switch and the tap listener. The constructor only stores the view, the
 * abstract setters leave change tracking to the implementing subclass, and the getters return the
 * stored values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_cal_item_month, one month of the horizontal calendar: a single clickable TextView.
 */
public abstract class LayoutCalItemMonthBinding extends ViewDataBinding {
  public final TextView textView;

  public String mText;
  /**
   * The subclass treats null as false when it applies this value.
   */
  public Boolean mHighlightCurrent;
  public View.OnClickListener mClickListener;

  public LayoutCalItemMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(String text);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setHighlightCurrent(Boolean highlightCurrent);

  public Boolean getHighlightCurrent() {
    return mHighlightCurrent;
  }

  public String getText() {
    return mText;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
