/*
 * Abstract binding for a notification row. It keeps an avatar image and two text views, for the
 * message and the sender. It declares two bindable variables, the notification item and a click
 * listener, which subclasses write through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.network.response.notifications.NotificationItem;
import com.peldevex.phlebo.ui.custom.CircleImageView;

public abstract class NotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView senderView;

  @Bindable
  public NotificationItem mItem;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Views are stored in the order given; the subclass decides which layout slot fills each one.
   */
  public NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView messageView, TextView senderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.messageView = messageView;
    this.senderView = senderView;
  }

  public abstract void setItem(@Nullable NotificationItem item);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
