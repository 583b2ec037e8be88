/*
 * Declares a binding around one TextView, with text, click listener and selected fields that
 * abstract setters fill. The constructor stores only the view, so those three fields stay null
 * until a setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextActionBaseBinding extends ViewDataBinding {
  public final TextView textView;

  public String text;

  public View.OnClickListener clickListener;

  public Boolean selected;

  public TextActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(String text);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setSelected(Boolean selected);
}
