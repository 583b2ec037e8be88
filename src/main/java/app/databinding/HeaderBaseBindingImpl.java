/*
 * Wraps a header layout whose root is a ConstraintLayout containing a toolbar_layout view, and
 * binds no variables. The toolbar view found at index 1 goes to the HeaderBaseBinding constructor.
 * Binding only clears a pending flag that the constructor and invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.R;

public class HeaderBaseBindingImpl extends HeaderBaseBinding {

    // view ids mapped to their binding indices
    public static final SparseIntArray sIncludedViews = new SparseIntArray();

    static {
        sIncludedViews.put(R.id.toolbar_layout, 1);
    }

    // views
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public HeaderBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // There are two slots: the root at index 0 and toolbar_layout at index 1, as the table
        // lists.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sIncludedViews));
    }

    private HeaderBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (View) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The header has no variables, so every id is refused.
    return false;
  }

    @Override
    public void executeBindings() {
        // Nothing is applied; the pass only clears bit 1.
        synchronized (this) {
            dirtyFlags = 0L;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
