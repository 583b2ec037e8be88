/*
 * Concrete binding for the leave card. The constructor locates the views with mapBindings, clears
 * their tags, stores itself on the root and marks everything dirty. Each setter stores its value,
 * ORs in its dirty bit and requests a rebind. executeBindings takes a snapshot of the flags and
 * clears them under the lock, then applies only the groups whose bits are set. Texts follow the
 * item, the status colour and thumbnail background need both item and context, and the card's
 * click listener follows the listener.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.leave.LeaveItem;

/**
 * layout_leave_item: the card in slot 0, the five texts from binding_1 to binding_5, the dot by id
 * in slot 6. Dirty bits: 0x1 item, 0x2 clickListener, 0x4 context, 0x8 full rebind.
 */
public class LayoutLeaveItemBindingImpl extends LayoutLeaveItemBinding {

    /**
     * Slot 6 holds the dot, which has an id but no binding tag, so mapBindings finds it through
     * this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.leaveCircularDot, 6);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLeaveItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, covering indices 0 to 6. The null means the layout has no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LayoutLeaveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (CardView) bindings[0], (View) bindings[6], (TextView) bindings[1], (TextView) bindings[2],
            (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        // These tags only let mapBindings locate the views, so they are cleared afterwards. The
        // dot never had one.
        this.leaveCard.setTag(null);
        this.tvLeaveThumbnail.setTag(null);
        this.tvLeaveDurationTitle.setTag(null);
        this.tvLeaveDuration.setTag(null);
        this.tvLeaveStatus.setTag(null);
        this.tvLeaveModifiedBy.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so that it can be retrieved from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here, because 0x8 is part of every mask in
            // executeBindings (0x9, 0xd and 0xa).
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
        // Returns false for every variable id. Values must therefore arrive through the typed
        // setters, or nothing is bound.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, since the constructor registers no observable
        // fields.
        return false;
    }

    @Override
    public void setItem(LeaveItem item) {
        this.mItem = item;
        synchronized (this) {
            // Example: calling setItem after a finished pass leaves the flags at 0x1. Since 0x1 &
            // 0x9 and 0x1 & 0xd are nonzero, texts and colours are rebound. Since 0x1 & 0xa is 0,
            // the listener is left alone.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing under the lock means a setter that runs during the
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeaveItem item = mItem;
        Context context = mContext;
        // 0x9 means the item changed or a full rebind is pending. A null item writes null into all
        // five texts.
        if ((dirtyFlags & 0x9L) != 0) {
            // The footer row carries an empty LeaveItem, which still yields its default texts.
            TextViewBindingAdapter.setText(tvLeaveThumbnail, item != null ? item.getLeaveThumbnailTitle() : null);
            TextViewBindingAdapter.setText(tvLeaveDurationTitle, item != null ? item.getLeaveDurationTitle() : null);
            TextViewBindingAdapter.setText(tvLeaveDuration, item != null ? item.getLeaveDuration() : null);
            TextViewBindingAdapter.setText(tvLeaveStatus, item != null ? item.getLeaveStatus() : null);
            TextViewBindingAdapter.setText(tvLeaveModifiedBy, item != null ? item.getLeaveItemModifiedByText() : null);
        }
        // The status colour and the thumbnail background are resource ids resolved through the
        // context, so they wait until both item and context are set.
        if ((dirtyFlags & 0xdL) != 0 && item != null && context != null) {
            tvLeaveStatus.setTextColor(ContextCompat.getColor(context, item.getLeaveStatusColor()));
            tvLeaveThumbnail.setBackground(ContextCompat.getDrawable(context, item.getLeaveTitleBack()));
        }
        // 0xa means the listener changed or a full rebind is pending. A null mClickListener
        // removes the card's listener.
        if ((dirtyFlags & 0xaL) != 0) {
            leaveCard.setOnClickListener(mClickListener);
        }
    }
}
