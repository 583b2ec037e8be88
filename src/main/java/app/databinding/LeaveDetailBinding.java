/*
 * Binds one leave record to a detail screen. Three setters store a leave item, a click listener or
 * a Context in fields of LeaveItemBaseBinding. Each sets one dirty bit and requests a rebind, and
 * executeBindings later writes the text, the status color and the button's click listener. Views
 * are looked up once in the constructor and kept in final fields. mDirtyFlags is shared by the
 * setters and executeBindings and is only touched under a lock on the binding. The constructor
 * ends with invalidateAll, so the first pass writes every view.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.leave.LeaveItem;

public class LeaveDetailBinding extends LeaveItemBaseBinding {

    /**
     * Gives the listed view ids slots 8 to 15 of the array that mapBindings fills, and the private
     * constructor reads them back by those numbers.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.peldevex.phlebo.R.id.scrollview, 8);
        sViewsWithIds.put(com.peldevex.phlebo.R.id.guideline_top, 9);
        sViewsWithIds.put(com.peldevex.phlebo.R.id.guideline_start, 10);
        sViewsWithIds.put(com.peldevex.phlebo.R.id.guideline_end, 11);
        sViewsWithIds.put(com.peldevex.phlebo.R.id.labelFrom, 12);
        sViewsWithIds.put(com.peldevex.phlebo.R.id.labelTo, 13);
        sViewsWithIds.put(com.peldevex.phlebo.R.id.labelLeaveReason, 14);
        sViewsWithIds.put(com.peldevex.phlebo.R.id.labelLeaveStatus, 15);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final TextView mboundView4;
    // variables
    public ClickDelegate clickHandler;

    public LeaveDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private LeaveDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base constructor's parameters. The button is slot 7,
        // and the text views that executeBindings writes come from slots 1 to 5.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Guideline) bindings[11]
            , (Guideline) bindings[10]
            , (Guideline) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (ScrollView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.labelModifiedBy.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[6];
        this.mboundView4.setTag(null);
        this.startDate.setTag(null);
        this.textView11.setTag(null);
        this.tvLeaveReason.setTag(null);
        this.txtTo.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // root view can get the binding back.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. 0x8 is part of every mask in
                // executeBindings (0xd, 0xa, 0x9), so that bit alone forces every view to be
                // rewritten.
                mDirtyFlags = 0x8L;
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
        // No observable fields are tracked (the local field count is 0), so no change is ever
        // handled here.
        switch (localFieldId) {
        }
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Dispatches by the same ids the setters pass to notifyPropertyChanged. An unknown id returns
    // false and stores nothing.
    if (5 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (12 == variableId) {
      setContext((Context) variable);
    } else if (13 == variableId) {
      setLeaveItem((LeaveItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs during binding then
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeaveItem leaveItem = mLeaveItem;
        android.view.View.OnClickListener clickListener = mClickListener;
        int leaveItemLeaveStatusColor = 0;
        ClickDelegate clickListenerAndroi = null;
        java.lang.String leaveItemModifiedByValue = null;
        java.lang.String leaveItemStartDate = null;
        java.lang.String leaveItemLeaveStatus = null;
        android.content.Context context = mContext;
        java.lang.String leaveItemModifiedLabel = null;
        java.lang.String leaveItemEndDate = null;
        java.lang.String leaveItemReason = null;

        // 0xd covers leaveItem (0x1), context (0x4) and the full-rebind bit (0x8). The status
        // color needs both the item and the Context, so a new Context alone also recolors the
        // status view.
        if ((dirtyFlags & 0xdL) != 0) {



                // Texts are read only when the item itself or everything changed. With a null item
                // the strings stay null, and the text views are cleared below.
                if ((dirtyFlags & 0x9L) != 0 && leaveItem != null) {
                    // read leaveItem.modifiedByValue
                    leaveItemModifiedByValue = leaveItem.getModifiedByValue();
                    // read leaveItem.startDate
                    leaveItemStartDate = leaveItem.getStartDate();
                    // read leaveItem.leaveStatus
                    leaveItemLeaveStatus = leaveItem.getLeaveStatus();
                    // read leaveItem.modifiedLabel
                    leaveItemModifiedLabel = leaveItem.getModifiedLabel();
                    // read leaveItem.endDate
                    leaveItemEndDate = leaveItem.getEndDate();
                    // read leaveItem.reason
                    leaveItemReason = leaveItem.getReason();
                }


                if (leaveItem != null) {
                    // read leaveItem.leaveStatusColor
                    leaveItemLeaveStatusColor = leaveItem.getLeaveStatusColor();
                }
                // resolve the color resource against the context
                leaveItemLeaveStatusColor = androidx.core.content.ContextCompat.getColor(context, leaveItemLeaveStatusColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // One ClickDelegate is created lazily and reused, and each rebind swaps in the
                // current listener. With a null listener, clickListenerAndroi stays null and the
                // button's listener is removed.
                if (clickListener != null) {
                    // read clickHandler == null
                    if (clickHandler == null) {
                        // assign new ClickDelegate
                        clickHandler = new ClickDelegate();
                    }
                    clickListenerAndroi = clickHandler;
                    clickListenerAndroi.value = clickListener;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionButton.setOnClickListener(clickListenerAndroi);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Each view gets one value read above: labelModifiedBy the label, mboundView4 the
            // modifier, startDate and txtTo the two dates, textView11 the reason and tvLeaveReason
            // the status.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelModifiedBy, leaveItemModifiedLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, leaveItemModifiedByValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, leaveItemStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, leaveItemReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaveReason, leaveItemLeaveStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTo, leaveItemEndDate);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.tvLeaveReason.setTextColor(leaveItemLeaveStatusColor);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setLeaveItem(LeaveItem leaveItem) {
        this.mLeaveItem = leaveItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements View.OnClickListener{
        /**
         * This is the listener each click is forwarded to. executeBindings replaces it on every
         * rebind that has a non-null listener, so the button keeps the same ClickDelegate object.
         */
        public View.OnClickListener value;
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leaveItem
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): context
        flag 3 (0x8L): null
    flag mapping end*/
}
