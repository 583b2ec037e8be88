/*
 * Binds a layout that holds a single RecyclerView and pushes an adapter, a layout manager and a
 * scroll listener into it. Each setter stores its value in the field inherited from
 * RecyclerBaseBinding, sets its own dirty bit (0x1 scroll listener, 0x2 adapter, 0x4 layout
 * manager), notifies its property id and requests a rebind. setVariable routes the generic ids 1,
 * 11 and 17 to those setters. executeBindings snapshots and clears the flags under the lock, then
 * applies only the values whose bit, or the full-refresh bit 0x8, is set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.fragments.LeaveHistoryFragment;

import app.ui.adapter.DoctorSearchAdapter;

public class FragmentLeaveHistoryBinding extends RecyclerBaseBinding  {

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLeaveHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, the root and the recycler view. With no id map, both are found through the
        // binding tags the layout assigns, which the constructor then clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // the views are mapped before the superclass constructor receives them
    private FragmentLeaveHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
    this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
        // Bit 0x8 is the full-refresh bit and every mask in executeBindings includes it. So the
        // first pass applies all three values even if none has been set yet, in which case each is
        // passed as null.
        this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(DoctorSearchAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding about the new value, and
        // requestRebind then schedules executeBindings to push it into the recycler view.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(LinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(RecyclerView.OnScrollListener ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An id matching none of the three leaves everything unchanged and returns false, so the
    // caller knows the variable does not belong to this layout. A value of the wrong type fails
    // the cast with a ClassCastException.
    if (1 == variableId) {
      setAdapter((DoctorSearchAdapter) variable);
    } else if (11 == variableId) {
      setLayoutManager((LinearLayoutManager) variable);
    } else if (17 == variableId) {
      setItemDecoration((RecyclerView.OnScrollListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one synchronized block means a setter that runs
            // during the rest of this pass sets fresh bits and triggers another pass, rather than
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.OnScrollListener itemDecoration = this.mItemDecoration;
        DoctorSearchAdapter adapter = this.mAdapter;
        LinearLayoutManager layoutManager = this.mLayoutManager;
        // 0xa is adapter (0x2) or full refresh (0x8); 0x9 and 0xc pair the same refresh bit with
        // the scroll-listener and layout-manager bits. For example, after only setLayoutManager
        // the flags are 0x4 and just the last branch runs.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The scroll listener is attached through the static
            // LeaveHistoryFragment.addScrollListener with the recycler view, not through a
            // RecyclerView method called here.
            LeaveHistoryFragment.addScrollListener(this.recyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
}
