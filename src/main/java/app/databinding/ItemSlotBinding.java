/*
 * Binds one material-request row: icon, title, amount and a zero-padded requested count, plus
 * action and cancel buttons sharing one click listener. setItem, setContext and setClickListener,
 * or setVariable with ids 13, 12 and 5, store values into ItemSlotBaseBinding fields and set dirty
 * bits 0x1, 0x2 and 0x4. The constructor and invalidateAll set the full-refresh bit 0x8.
 * executeBindings takes and clears those bits under the lock, derives texts and the drawable only
 * for the parts that changed, then writes them to the views.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.R;

import app.material.model.MaterialRequestItem;
import app.util.AppTextUtils;

public class ItemSlotBinding extends ItemSlotBaseBinding  {

    public final CardView mboundView0;
    public final TextView mboundView3;
    public ItemSlotBinding.DelegatingClickListener mClickListenerWrapper;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSlotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, all found through layout tags since no id map is passed. Slots 0 and 3 stay
        // here as mboundView0 and mboundView3; the rest go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    // the views are mapped before the superclass constructor receives them
    private ItemSlotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 4 action, 6 cancel, 1 icon, 5 label and 2 value. So tvLabel ends up showing
        // the padded count and tvValue the title.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
    this.btnAction.setTag(null);
    this.btnCancel.setTag(null);
    this.ivIcon.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
    this.tvLabel.setTag(null);
    this.tvValue.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
        this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(MaterialRequestItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setContext(Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (13 == variableId) {
      setItem((MaterialRequestItem) variable);
    } else if (12 == variableId) {
      setContext((Context) variable);
    } else if (5 == variableId) {
      setClickListener((View.OnClickListener) variable);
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
        MaterialRequestItem item = this.mItem;
        Context context = this.mContext;
        View.OnClickListener clickListener = this.mClickListener;
        String itemRequestedItemText = null;
        int itemMaterialDrawableId = 0;
        Drawable itemDrawable = null;
        ItemSlotBinding.DelegatingClickListener mClickListenerWrapperInstanceListener = null;
        String itemMaterialAmount = null;
        String itemMaterialTitle = null;

        // 0xb is item, context or full refresh. The drawable needs both item and context, while
        // the strings need only the item (0x9). After setContext alone (flags 0x2) the icon
        // reloads, and the texts are not touched because their write below also checks 0x9.
        if ((dirtyFlags & 0xbL) != 0) {
                if ((dirtyFlags & 0x9L) != 0 && item != null) {
                    // The quotient is 0 for every value from -9 to 9, so those values take the
                    // builder branch. For example, 7 takes that branch, while 12 is formatted by
                    // String.valueOf as "12".
                    int itemRequestedItem = item.requestedItem;
                    // single-digit counts get a leading zero
                    itemRequestedItemText = itemRequestedItem / 10 == 0 ? AppTextUtils.newBuilderFromChar('0').append(item.requestedItem).toString() : String.valueOf(itemRequestedItem);
                    itemMaterialAmount = item.materialAmount;
                    itemMaterialTitle = item.materialTitle;
                }

                // A null item gives drawable id 0, which is still passed to getDrawable.
                itemMaterialDrawableId = item != null ? item.materialDrawableId : 0;

                itemDrawable = androidx.core.content.ContextCompat.getDrawable(context, itemMaterialDrawableId);
        }
        // 0xc is listener or full refresh. A null listener leaves the wrapper variable null, so
        // both buttons get a null listener.
        if ((dirtyFlags & 0xcL) != 0 && clickListener != null) {
                mClickListenerWrapperInstanceListener = mClickListenerWrapper;
                if (mClickListenerWrapperInstanceListener == null) {
                    mClickListenerWrapperInstanceListener = new ItemSlotBinding.DelegatingClickListener();
                    mClickListenerWrapper = mClickListenerWrapperInstanceListener;
                }
                mClickListenerWrapperInstanceListener.listener = clickListener;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both buttons share one wrapper, so the same listener receives clicks from each, with
            // the clicked view as the argument.
            this.btnAction.setOnClickListener(mClickListenerWrapperInstanceListener);
            this.btnCancel.setOnClickListener(mClickListenerWrapperInstanceListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.ivIcon.setImageDrawable(itemDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The amount goes to mboundView3, the padded count to tvLabel and the title to
            // tvValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMaterialAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, itemRequestedItemText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, itemMaterialTitle);
        }
    }

    /**
     * Forwards each click to listener. Within this class the wrapper is only attached right after
     * receiving a non-null listener, and the one instance is kept across passes.
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        public View.OnClickListener listener;

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
