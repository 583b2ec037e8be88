/*
 * Declares a binding around one TextView, with a click listener and a text variable whose setters
 * subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {

    // views
    public final TextView textView;

    // variables
    public View.OnClickListener clickListener;
    public String text;

    /**
     * Only the TextView is kept as a view field.
     */
    public ClickableTextBinding(Object arg0, View arg1, int arg2, TextView textView) {
        super(arg0, arg1, arg2);
        this.textView = textView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setText(String text);
}
