/*
 * Holds the view fields of a notification card and two variables: the NotificationItem shown and
 * the tap listener. The constructor only stores the views that the implementing subclass extracts.
 * The abstract setters let that subclass track changes and schedule a rebind, and the getters
 * return the stored values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.network.response.notifications.NotificationItem;
import com.peldevex.phlebo.ui.custom.CircleImageView;

/**
 * Binding of layout_item_notification, one notification card: the sender's picture (loaded by the
 * adapter), the sender's name and the message.
 */
public abstract class LayoutItemNotificationBinding extends ViewDataBinding {
  public final CardView notificationCard;
  /**
   * No binding expression fills this view. It is filled from outside through this field.
   */
  public final CircleImageView ivNotifImage;
  public final TextView tvSenderName;
  public final TextView tvMessage;

  public NotificationItem mItem;
  /**
   * Attached only to the card, so the whole card is one tap target.
   */
  public View.OnClickListener mClickListener;

  public LayoutItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView notificationCard, CircleImageView ivNotifImage, TextView tvSenderName, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationCard = notificationCard;
    this.ivNotifImage = ivNotifImage;
    this.tvSenderName = tvSenderName;
    this.tvMessage = tvMessage;
  }

  public abstract void setItem(NotificationItem item);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public NotificationItem getItem() {
    return mItem;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
