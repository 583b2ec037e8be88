/*
 * Applies a string and a click listener to the TextView that is the root of its layout. Each
 * setter stores its value, sets one bit and schedules a rebind. executeBindings takes and clears
 * the bits and updates only the text or the listener that changed. The listener goes through a
 * ClickableTextClickDelegate that is reused from one pass to the next.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.R;

public class ClickableTextDetailBinding extends ClickableTextBinding {

    // variables
    public ClickableTextClickDelegate clickDelegate;
    /**
     * Bits: 1 is the text, 2 the click listener and 4 a full rebind, which the constructor and
     * invalidateAll set.
     */
    public long dirtyFlags = -1L;

    public ClickableTextDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // There is one slot: the root view at index 0 is the TextView.
        super(bindingComponent, view, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Text uses variable id 23 here, not the 14 that CapsTextButtonBinding uses, so setVariable
    // callers must pass this layout's id.
    if (5 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (23 == variableId) {
      setText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        View.OnClickListener onClickListener = this.clickListener;
        ClickableTextClickDelegate clickDelegate = null;
        // Mask 6 means the listener changed or everything is dirty. A null listener leaves
        // clickDelegate null, so the view's listener is cleared.
        if ((dirtyFlags & 6L) != 0L) {
            if (onClickListener != null) {
                clickDelegate = this.clickDelegate;
                if (clickDelegate == null) {
                    clickDelegate = new ClickableTextClickDelegate();
                    this.clickDelegate = clickDelegate;
                }
                clickDelegate.delegate = onClickListener;
            }
        }
        // Example: setText alone gives mask 1; 1&5 is 1 and 1&6 is 0, so the text is set and the
        // click listener is left alone.
        if ((dirtyFlags & 5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.textView.setOnClickListener(clickDelegate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Passes each click to the listener stored by the last pass. The wrapper is kept, so a new
     * listener needs no new object.
     */
    public static class ClickableTextClickDelegate implements View.OnClickListener {
        public View.OnClickListener delegate;

        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}
