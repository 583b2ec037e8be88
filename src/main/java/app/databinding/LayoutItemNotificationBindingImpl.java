/*
 * Shows a notification's sender name and message and routes taps on the card to one listener. Each
 * setter stores its value, ORs in its bit and requests a rebind. executeBindings copies and clears
 * the flags under the lock and updates only the parts whose bits are set. The message is read
 * through the item's Body, and each level is null-checked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.notifications.Body;
import com.peldevex.phlebo.network.response.notifications.NotificationItem;
import com.peldevex.phlebo.ui.custom.CircleImageView;

/**
 * layout_item_notification: the card in slot 0, sender and message from the binding_1 and
 * binding_2 tags, the picture by id in slot 3. Dirty bits: 0x1 item, 0x2 clickListener, 0x4 full
 * rebind.
 */
public class LayoutItemNotificationBindingImpl extends LayoutItemNotificationBinding {

    /**
     * Only the picture is found by id. No expression uses it, so it has no binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_notifImage, 3);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: slots 0 to 2 from tags and slot 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The picture in slot 3 is passed second, ahead of slots 1 and 2, to match the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0,
            (CardView) bindings[0], (CircleImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.notificationCard.setTag(null);
        this.tvSenderName.setTag(null);
        this.tvMessage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and both masks in executeBindings include it.
            mDirtyFlags = 0x4L;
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
    public void setItem(NotificationItem item) {
        this.mItem = item;
        synchronized (this) {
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step means a setter called during the pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        NotificationItem item = mItem;
        // 0x5 is the item bit (0x1) plus full rebind (0x4). For example, setItem alone gives 0x1,
        // and 0x1 & 0x5 = 1.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item (a placeholder row) or a null body clears the texts.
            String senderName = null;
            String message = null;
            if (item != null) {
                senderName = item.getSenderName();
                Body body = item.getBody();
                if (body != null) {
                    message = body.getMessage();
                }
            }
            TextViewBindingAdapter.setText(tvSenderName, senderName);
            TextViewBindingAdapter.setText(tvMessage, message);
        }
        // 0x6 is the listener bit (0x2) plus full rebind (0x4). A null listener is passed to the
        // card as is.
        if ((dirtyFlags & 0x6L) != 0) {
            notificationCard.setOnClickListener(mClickListener);
        }
    }
}
