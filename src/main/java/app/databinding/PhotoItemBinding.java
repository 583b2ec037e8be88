/*
 * Holds a photo card's button, image and two text views, plus two bindable inputs: a PhotoItem and
 * a click listener. The subclass setters store these in mPhotoItem and mClickListener and schedule
 * a pass. That pass copies the item's image and texts into the views and puts the listener on
 * actionButton.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.models.PhotoItem;

public abstract class PhotoItemBinding extends ViewDataBinding {
  public final ImageButton actionButton;

  public final ImageView photoView;

  public final TextView descriptionView;

  public final TextView titleView;

  public PhotoItem mPhotoItem;

  public View.OnClickListener mClickListener;

  public PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionButton, ImageView photoView, TextView descriptionView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.photoView = photoView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  public abstract void setPhotoItem(PhotoItem photoItem);

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Returns the last value given to setPhotoItem, which can be newer than what the views show
   * until the pending pass runs.
   */
  public PhotoItem getPhotoItem() {
    return mPhotoItem;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
