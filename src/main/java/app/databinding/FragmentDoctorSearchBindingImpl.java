/*
 * Applies three variables to the doctor list through dirty bits. Each setter stores its value,
 * sets its own bit and requests a rebind. executeBindings later takes and clears all bits under
 * the lock and applies only the values whose bits are set. Construction ends in invalidateAll, so
 * the first pass applies all three, nulls included.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DoctorSearchAdapter;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.fragments.LeaveHistoryFragment;

/**
 * fragment_doctor_search: the root in slot 0, the list from its binding_1 tag. Dirty bits: 0x1
 * itemDecoration, 0x2 adapter, 0x4 layoutManager, 0x8 full rebind.
 */
public class FragmentDoctorSearchBindingImpl extends FragmentDoctorSearchBinding {

    public final ConstraintLayout mboundView0;

    /**
     * All bits stay set until the constructor's invalidateAll narrows this to 0x8, which every
     * mask in executeBindings includes.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDoctorSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots: slot 0 holds the root and slot 1 the tagged list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentDoctorSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDoctorList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so these variables can only be set through the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItemDecoration(RecyclerView.OnScrollListener itemDecoration) {
        this.mItemDecoration = itemDecoration;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(DoctorSearchAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0xa means adapter or full rebind. After setAdapter alone, dirtyFlags is 0x2, so
        // only this block runs.
        if ((dirtyFlags & 0xaL) != 0) {
            rvDoctorList.setAdapter(mAdapter);
        }
        // A null listener is skipped, so setting the variable to null removes nothing from the
        // list here.
        if ((dirtyFlags & 0x9L) != 0 && mItemDecoration != null) {
            LeaveHistoryFragment.addScrollListener(rvDoctorList, mItemDecoration);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            rvDoctorList.setLayoutManager(mLayoutManager);
        }
    }
}
