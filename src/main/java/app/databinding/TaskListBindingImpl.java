/*
 * Installs an OrdersListAdapter on a RecyclerView through the dirty flag cycle. setAdapter stores
 * the adapter, sets bit 0x1 and requests a rebind. executeBindings clears the flags under the lock
 * and calls recyclerView.setAdapter when the adapter bit or the refresh bit 0x4 is set.
 */
package app.databinding;

import android.view.View;

import com.peldevex.phlebo.R;

public class TaskListBindingImpl extends TaskListBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the error text is looked up by id; the root at 0 and the list at 1 are found by
        // tag, which gives three slots.
        sViewsWithIds.put(R.id.tvTaskError, 2);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public TaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The list is bound, so its tag is cleared; the error text is not bound and keeps its tag.
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x5, so the first pass calls setAdapter, passing null if no
                // adapter has been set.
                mDirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    public void setAdapter(app.ui.adapter.OrdersListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same id that setVariable routes to setAdapter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setAdapter((app.ui.adapter.OrdersListAdapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.adapter.OrdersListAdapter adapter = mAdapter;

        // Mask 0x5 combines the adapter bit and the refresh bit. Example: flags of 0x1 give 0x1 &
        // 0x5 = 1, so the new adapter is installed; flags of 0 skip the call.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
