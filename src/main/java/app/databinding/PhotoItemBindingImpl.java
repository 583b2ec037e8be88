/*
 * Fills a photo card from a PhotoItem and routes clicks on its action button to a listener. Each
 * of the two setters sets its own dirty bit and requests a rebind. executeBindings snapshots and
 * clears the bits under the lock, then updates only the views whose input changed. Bit 0x4 forces
 * both groups of views to update; the constructor uses it for the first pass.
 */
package app.databinding;

import android.view.View;

import com.peldevex.phlebo.R;

public class PhotoItemBindingImpl extends PhotoItemBinding  {

    // views
    public final androidx.cardview.widget.CardView mboundView0;
    // listeners
    public OnClickListenerWrapper mClickListenerWrapper;

    public PhotoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A null id table means all five slots come from tagged views: 0 is the card root, 1
        // photoView, 2 titleView, 3 descriptionView and 4 actionButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private PhotoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.photoView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh bit. It lies in both masks, 0x5 and 0x6, so the first pass
                // sets the listener and the item views together.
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x1 is the listener bit, which executeBindings reads through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        // 9 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPhotoItem(com.peldevex.phlebo.models.PhotoItem PhotoItem) {
        this.mPhotoItem = PhotoItem;
        synchronized(this) {
            // 0x2 is the item bit, read through mask 0x6. Example: flags of 0x2 give 0x2 & 0x5 =
            // 0, so a new item leaves the button's listener untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 9 and 16 are routed to their setters; any other id returns false and changes nothing.
    if (9 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else if (16 == variableId) {
      setPhotoItem((com.peldevex.phlebo.models.PhotoItem) variable);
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
        // Both fields are read after the flags are cleared, so a setter racing this pass either
        // lands in it or leaves a bit for the next one.
        android.view.View.OnClickListener clickListener = mClickListener;
        com.peldevex.phlebo.models.PhotoItem photoItem = mPhotoItem;
        OnClickListenerWrapper clickListenerWrapper = null;
        java.lang.String photoItemTitle = null;
        android.graphics.drawable.Drawable photoItemDrawable = null;
        java.lang.String photoItemDescription = null;

        if ((dirtyFlags & 0x5L) != 0) {
                if (clickListener != null) {
                    // reuse one wrapper and point it at the current listener
                    clickListenerWrapper = mClickListenerWrapper;
                    // One wrapper is kept per binding and reused across passes; only its value
                    // changes.
                    if (clickListenerWrapper == null) {
                        clickListenerWrapper = new OnClickListenerWrapper();
                        mClickListenerWrapper = clickListenerWrapper;
                    }
                    clickListenerWrapper.value = clickListener;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null item leaves the title, drawable and description null, so the pass clears
                // the image and both texts rather than keeping old values.
                if (photoItem != null) {
                    // read photoItem.title
                    photoItemTitle = photoItem.getTitle();
                    // read photoItem.drawable
                    photoItemDrawable = photoItem.getDrawable();
                    // read photoItem.description
                    photoItemDescription = photoItem.getDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null listener the wrapper stays null and the button's click handler is
            // removed.
            this.actionButton.setOnClickListener(clickListenerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.photoView.setImageDrawable(photoItemDrawable);
            // The binding adapter is used instead of TextView.setText, and it skips the update
            // when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, photoItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, photoItemTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerWrapper implements android.view.View.OnClickListener{
        public android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): photoItem
        flag 2 (0x4L): null
    flag mapping end*/
}
