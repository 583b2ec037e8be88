/*
 * Binds a toolbar layout that has no variables. The constructor maps two view slots and stores
 * them, and setVariable accepts nothing. executeBindings only clears the dirty flags, so a binding
 * pass never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldevex.phlebo.R;

public class ToolbarLayoutBinding extends ToolbarBaseBinding {

    /**
     * Puts R.id.toolbar_layout in slot 1 of the two-slot array. Slot 0 holds the ConstraintLayout
     * that this class keeps.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
    }
    // views
    public final ConstraintLayout toolbarLayout;

    public ToolbarLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ToolbarLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
        );
        // Slot 0 becomes toolbarLayout here, while slot 1 (R.id.toolbar_layout) goes to the base
        // class as its toolbarLayout (which this field hides).
        this.toolbarLayout = (ConstraintLayout) bindings[0];
        this.toolbarLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so a full invalidation sets just 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is reported as not set.
    return false;
  }

    @Override
    public void executeBindings() {
        // Nothing depends on the flags except hasPendingBindings, so clearing them under the lock
        // is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
