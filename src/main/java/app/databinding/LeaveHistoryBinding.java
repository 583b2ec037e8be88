/*
 * Binds leave-history data to a screen. Setters store a count summary, an adapter, a layout
 * manager or a scroll listener, each setting its own dirty bit. executeBindings then applies to
 * the RecyclerView only the parts whose bit is set, and writes three count texts. mDirtyFlags is
 * shared by the setters and executeBindings and changed only under a lock on the binding. The
 * constructor ends with invalidateAll, so the first pass applies every part.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.LeaveHistoryAdapter;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.leave.LeaveHistoryResponse;
import com.peldevex.phlebo.ui.fragments.LeaveHistoryFragment;

import kotlin.jvm.internal.Intrinsics;

public class LeaveHistoryBinding extends LeaveHistoryBaseBinding {

    /**
     * Gives the listed view ids slots 5 to 12 of the array that mapBindings fills, and the private
     * constructor reads them back by those numbers.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.peldevex.phlebo.R.id.guideline_top, 5);
        sViewsWithIds.put(com.peldevex.phlebo.R.id.guideline_start, 6);
        sViewsWithIds.put(com.peldevex.phlebo.R.id.guidline_end, 7);
        sViewsWithIds.put(com.peldevex.phlebo.R.id.ll_appliedLeave, 8);
        sViewsWithIds.put(com.peldevex.phlebo.R.id.ll_pendingLeave, 9);
        sViewsWithIds.put(com.peldevex.phlebo.R.id.ll_ApprovedLeave, 10);
        sViewsWithIds.put(com.peldevex.phlebo.R.id.tvLeaveError, 11);
        sViewsWithIds.put(com.peldevex.phlebo.R.id.btnApplyLeave, 12);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;

    public LeaveHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private LeaveHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 hold the ConstraintLayout, the three count text views and the RecyclerView.
        // The argument order must match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (Guideline) bindings[6]
            , (Guideline) bindings[5]
            , (Guideline) bindings[7]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[11]
        );
        this.recyclerView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be retrieved from
        // that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit shared by every mask in executeBindings (0x11, 0x12, 0x14,
                // 0x18), so setting only that bit reapplies all four parts.
                mDirtyFlags = 0x10L;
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
    boolean variableSet = true;
    // Routes by the ids the setters also pass to notifyPropertyChanged. Any other id returns
    // false, and a value of the wrong type throws ClassCastException.
    if (1 == variableId) {
      setAdapter((LeaveHistoryAdapter) variable);
    } else if (11 == variableId) {
      setLayoutManager((LinearLayoutManager) variable);
    } else if (13 == variableId) {
      setCount((LeaveHistoryResponse.Data.Count) variable);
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
        // Copies and clears the flags atomically, so changes made while binding run in a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeaveHistoryResponse.Data.Count count = mCount;
        RecyclerView.OnScrollListener itemDecoration = mItemDecoration;
        LeaveHistoryAdapter adapter = mAdapter;
        LinearLayoutManager layoutManager = mLayoutManager;
        int countTotalApprovedLeaves = 0;
        int countPending = 0;
        java.lang.String countTotalApprovedLeavesCountDualDigitInteger = null;
        java.lang.String countPendingCountDualDigitInteger = null;
        int countApplied = 0;
        java.lang.String countAppliedCountDualDigitInteger = null;

        // Count texts are recomputed when the count or everything changed. With a null count, all
        // three strings stay null and the text views are cleared.
        if ((dirtyFlags & 0x11L) != 0) {



                if (count != null) {
                    // read count.totalApprovedLeaves
                    countTotalApprovedLeaves = count.getTotalApprovedLeaves();
                    // read count.pending
                    countPending = count.getPending();
                    // read count.applied
                    countApplied = count.getApplied();
                }


                // Formats each raw count, read in the block above, through the count object's
                // getDualDigitInteger.
                if (count != null) {
                    // read count.getDualDigitInteger(count.totalApprovedLeaves)
                    countTotalApprovedLeavesCountDualDigitInteger = count.getDualDigitInteger(countTotalApprovedLeaves);
                    // read count.getDualDigitInteger(count.pending)
                    countPendingCountDualDigitInteger = count.getDualDigitInteger(countPending);
                    // read count.getDualDigitInteger(count.applied)
                    countAppliedCountDualDigitInteger = count.getDualDigitInteger(countApplied);
                }
        }
        // Runs on the adapter bit or a full rebind, and checkNotNullParameter throws if adapter is
        // null. A non-null adapter must therefore be set before the first pending bindings run.
        if ((dirtyFlags & 0x14L) != 0) {
            Intrinsics.checkNotNullParameter(this.recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(adapter, "adapter");
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Passes the listener held in itemDecoration, together with the RecyclerView, to
            // LeaveHistoryFragment.addScrollListener.
            LeaveHistoryFragment.addScrollListener(this.recyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs only when the layout-manager bit or a full rebind is set, so later count
            // changes leave the layout manager alone.
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // mboundView1 shows the applied count, mboundView2 the pending count and mboundView3
            // the approved count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, countAppliedCountDualDigitInteger);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, countPendingCountDualDigitInteger);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, countTotalApprovedLeavesCountDualDigitInteger);
        }
    }

    @Override
    public void setAdapter(LeaveHistoryAdapter adapter) {
        // Every setter follows one pattern: store the field, OR in its bit under the lock, notify
        // the property and request a rebind. Here the bit is 0x4, which the 0x14 mask matches.
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setCount(LeaveHistoryResponse.Data.Count count) {
        this.mCount = count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void setItemDecoration(RecyclerView.OnScrollListener itemDecoration) {
        this.mItemDecoration = itemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): itemDecoration
        flag 2 (0x4L): adapter
        flag 3 (0x8L): layoutManager
        flag 4 (0x10L): null
    flag mapping end*/
}
