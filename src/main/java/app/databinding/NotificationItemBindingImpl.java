/*
 * Fills a notification card from a NotificationItem and attaches a click listener to the whole
 * card. Each setter sets its own dirty bit (item 0x1, listener 0x2) and requests a rebind.
 * executeBindings snapshots and clears the bits. It updates the two texts only when the item or
 * full-refresh bit is set, and the card listener only when the listener or full-refresh bit is
 * set. A null item or body leaves the affected texts null instead of throwing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldevex.phlebo.R;

public class NotificationItemBindingImpl extends NotificationItemBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_notifImage, 3);
  }
  @NonNull
  public final androidx.cardview.widget.CardView mboundView0;
  @Nullable
  public app.databinding.NotificationItemBindingImpl.NotificationClickWrapper mClickListenerOnClickAndroi;

  public NotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.peldevex.phlebo.ui.custom.CircleImageView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    // Tags are cleared on the views that carry binding expressions; the avatar has none.
    this.messageView.setTag(null);
    this.senderView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public void setItem(@Nullable com.peldevex.phlebo.network.response.notifications.NotificationItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // binding id of item
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // binding id of clickListener
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (10 == variableId) {
      setItem((com.peldevex.phlebo.network.response.notifications.NotificationItem) variable);
    } else if (5 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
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
    com.peldevex.phlebo.network.response.notifications.NotificationItem item = mItem;
    java.lang.String itemBodyMessage = null;
    app.databinding.NotificationItemBindingImpl.NotificationClickWrapper clickListenerOnClickAndroi = null;
    android.view.View.OnClickListener clickListener = mClickListener;
    com.peldevex.phlebo.network.response.notifications.Body body = null;
    java.lang.String itemSenderName = null;

    // Mask 0x5. The body and sender name are read from the item, then the message from the body.
    // If item is null both strings stay null. If only body is null, the sender still shows but the
    // message is null.
    if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.body
                    body = item.getBody();
                    // read item.senderName
                    itemSenderName = item.getSenderName();
                }


                if (body != null) {
                    // read item.body.message
                    itemBodyMessage = body.getMessage();
                }
    }
    // Mask 0x6. A null listener leaves the wrapper local null, so the card's listener is cleared.
    // A non-null listener is placed in the single reused wrapper.
    if ((dirtyFlags & 0x6L) != 0) {

        if (clickListener != null) {
            // reuse one wrapper around clickListener::onClick
            if (mClickListenerOnClickAndroi == null) {
                mClickListenerOnClickAndroi = new app.databinding.NotificationItemBindingImpl.NotificationClickWrapper();
            }
            clickListenerOnClickAndroi = mClickListenerOnClickAndroi;
            clickListenerOnClickAndroi.value = clickListener;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.mboundView0.setOnClickListener(clickListenerOnClickAndroi);
    }
    // TextViewBindingAdapter.setText skips the update when the text is unchanged, which avoids
    // redundant work on rebinds.
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, itemBodyMessage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderView, itemSenderName);
    }
  }
  /**
   * Delegates every click to value, which executeBindings assigns before the wrapper is set on the
   * card.
   */
  public static class NotificationClickWrapper implements android.view.View.OnClickListener{
        public android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
