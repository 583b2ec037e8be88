/*
 * Fills a home-list task card from a TaskItem and a Context, and routes taps on the card and its
 * three buttons to one shared listener. Each setter stores its value, ORs in a bit (0x1 task item,
 * 0x2 context, 0x4 listener) and requests a rebind. The constructor and invalidateAll set 0x10,
 * which stands for a full rebind. executeBindings snapshots and clears the flags under the lock,
 * then redoes only the groups whose bits are set. Position is kept outside this scheme.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.task.TaskItem;

/**
 * item_home_list: slots 0 to 8 come from the root and binding_N tags, 9 to 11 from ids.
 */
public class ItemHomeListBindingImpl extends ItemHomeListBinding {

    /**
     * Only these three views are found by id. No expression uses them, so they carry no binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.distanceAgentHome, 9);
        sViewsWithIds.put(R.id.ivInfoImage, 10);
        sViewsWithIds.put(R.id.tvTestName, 11);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHomeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: slots 0 to 8 come from tags and 9 to 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ItemHomeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. Slots 9 to 11 feed the distance,
        // info-image and test-name parameters between tvSlot and btnCall, so bindings[5] becomes
        // btnCall. Reordering these casts would put views in the wrong fields or throw
        // ClassCastException.
        super(bindingComponent, root, 0,
            (CardView) bindings[0], (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
            (TextView) bindings[4], (TextView) bindings[9], (ImageView) bindings[10], (TextView) bindings[11],
            (ImageButton) bindings[5], (ImageButton) bindings[6], (ImageButton) bindings[7], (TextView) bindings[8]);
        this.orderItemCard.setTag(null);
        this.sideStrip.setTag(null);
        this.tvItemType.setTag(null);
        this.tvName.setTag(null);
        this.tvSlot.setTag(null);
        this.btnCall.setTag(null);
        this.btnDelay.setTag(null);
        this.btnLocationHome.setTag(null);
        this.tvTestsIncluded.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the library can recover it
        // from a recycled view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with just the full-rebind bit. Both masks in executeBindings
            // include 0x10, so this redoes texts and listeners.
            mDirtyFlags = 0x10L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTaskItem(TaskItem taskItem) {
        this.mTaskItem = taskItem;
        synchronized (this) {
            // Bit 0x1 marks the task item as changed. The view updates on the next
            // executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
        synchronized (this) {
            // The context shares the text block with the task item. Setting only the context still
            // rewrites the texts.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    /** The position is kept for the caller; nothing in the card shows it. */
    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during the
            // binding pass therefore sets a fresh bit and triggers another pass rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskItem taskItem = mTaskItem;
        Context context = mContext;
        View.OnClickListener clickListener = mClickListener;
        // 0x13 covers the task item (0x1), the context (0x2) and a full rebind (0x10). For
        // example, setContext alone leaves 0x2, and 0x2 & 0x13 = 2, so the block runs. A null task
        // item skips the block and leaves the previous texts in place.
        if ((dirtyFlags & 0x13L) != 0 && taskItem != null) {
            tvItemType.setText(taskItem.getItemTypeTitle());
            tvName.setText(taskItem.getName());
            tvSlot.setText(taskItem.getSlot());
            // For a getTestSize() of 3, the text reads "3 Tests Included".
            tvTestsIncluded.setText(taskItem.getTestSize() + " Tests Included");
            // The colour and strip need a Context. If the context arrives later, its 0x2 bit
            // brings this block back.
            if (context != null) {
                tvItemType.setTextColor(taskItem.getItemTypeColor(context));
                sideStrip.setBackground(taskItem.getVerticalSideBarBack(context));
            }
        }
        // 0x14 covers the listener (0x4) and a full rebind (0x10). A null listener is passed
        // straight to the four views.
        if ((dirtyFlags & 0x14L) != 0) {
            orderItemCard.setOnClickListener(clickListener);
            btnCall.setOnClickListener(clickListener);
            btnDelay.setOnClickListener(clickListener);
            btnLocationHome.setOnClickListener(clickListener);
        }
    }
}
