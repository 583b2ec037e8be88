/*
 * Applies a click listener, a label and a selected flag to one TextView; the flag switches
 * all-caps on or off. The setters store their value in fields inherited from
 * TextActionBaseBinding, set a bit and schedule a rebind. executeBindings takes and clears the
 * bits and updates only the view properties whose inputs changed. The listener is not set on the
 * view directly but through a CapsButtonClickDelegate that this binding keeps and reuses across
 * passes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.R;

public class CapsTextButtonBinding extends TextActionBaseBinding {

    // variables
    public CapsButtonClickDelegate clickDelegate;
    /**
     * Bits: 1 is the click listener, 2 the text, 4 selected and 8 a full rebind, which the
     * constructor and invalidateAll set.
     */
    public long dirtyFlags = -1L;

    public CapsTextButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // There is one slot: the root view itself is the TextView at index 0.
        super(bindingComponent, view, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (5 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (14 == variableId) {
      setText((String) variable);
    } else if (21 == variableId) {
      setSelected((Boolean) variable);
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
        View.OnClickListener clickListener = this.clickListener;
        String text = this.text;
        Boolean selected = this.selected;
        // This stays null when no listener is set, and the null is then passed on below, which
        // clears the view's click listener.
        CapsButtonClickDelegate clickDelegate = null;
        boolean isSelected = false;
        // Mask 9 means the listener bit or a full rebind. The delegate is created once and only
        // its target is swapped, so a new listener reuses the same wrapper.
        if ((dirtyFlags & 9) != 0L) {
            if (clickListener != null) {
                clickDelegate = this.clickDelegate;
                if (clickDelegate == null) {
                    clickDelegate = new CapsButtonClickDelegate();
                    this.clickDelegate = clickDelegate;
                }
                clickDelegate.delegate = clickListener;
            }
        }
        if ((dirtyFlags & 12) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset selection means no caps.
            isSelected = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 12) != 0L) {
            // setAllCaps exists from API level 14, so older platform levels skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 14) {
                this.textView.setAllCaps(isSelected);
            }
        }
        // Example: after only setText the mask is 2; 2&9 and 2&12 are 0 and 2&10 is 2, so only the
        // text is applied again.
        if ((dirtyFlags & 10) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 9) != 0L) {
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
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Ids 5, 14 and 21 are the ones setVariable maps to these three setters.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    /**
     * Passes each click on to whatever listener the last binding pass assigned. It is attached to
     * the view only after delegate has been set to a non-null listener.
     */
    public static class CapsButtonClickDelegate implements View.OnClickListener {
        public View.OnClickListener delegate;

        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}
