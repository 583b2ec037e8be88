/*
 * Binds one card row showing a material item's icon, its title and three counts, plus a click
 * listener on the whole card. Three variables are stored into fields of LeaveRowBinding by
 * setters, or by setVariable with ids 5, 12 and 13: the click listener, a Context and a
 * MaterialItem. Each setter sets its dirty bit (0x4, 0x2 or 0x1) and requests a rebind.
 * executeBindings reads a snapshot of those bits. Item changes refresh texts and icon, context
 * changes refresh only the icon, and listener changes re-wire the card through a reused
 * DelegatingClickListener.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.material.model.MaterialItem;

import com.peldevex.phlebo.R;

public class ItemAvailabilityBinding extends LeaveRowBinding  {

    /**
     * The two label views have no binding tag, so they are found by id and put in slots 6 and 7.
     * Slots 0 to 5 come from layout tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.labelAvailable, 6);
        viewIds.put(R.id.labelUsed, 7);
    }
    public final CardView mboundView0;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public ItemAvailabilityBinding.DelegatingClickListener mClickListenerWrapper;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAvailabilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    // the views are mapped before the superclass constructor receives them
    private ItemAvailabilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two id-mapped labels (slots 6 and 7) go to the superclass along with the icon (slot
        // 1) and slot 2. Slots 3 to 5 stay in this class as mboundView2 to mboundView4, so each
        // field suffix is one less than its slot number.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        // Clears the binding tag each view carried from the layout, now that mapBindings has used
        // it to fill the slots. The id-mapped labels are not touched here.
        this.iconView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
        // Only the full-refresh bit 0x8 is set, but every mask in executeBindings includes it, so
        // the first pass writes every bound view.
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
    public void setListener(View.OnClickListener Listener) {
        this.mClickListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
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
    public void setLeaveItem(MaterialItem LeaveItem) {
        this.mLeaveItem = LeaveItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (5 == variableId) {
      setListener((View.OnClickListener) variable);
    } else if (12 == variableId) {
      setContext((Context) variable);
    } else if (13 == variableId) {
      setLeaveItem((MaterialItem) variable);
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
        String leaveItemUsedItem = null;
        MaterialItem leaveItem = this.mLeaveItem;
        Context context = this.mContext;
        String leaveItemMaterialAmount = null;
        View.OnClickListener listener = this.mClickListener;
        String leaveItemMaterialTitle = null;
        String leaveItemAvailableItem = null;
        int leaveItemMaterialDrawableId = 0;
        Drawable drawable_p0String0 = null;
        ItemAvailabilityBinding.DelegatingClickListener mClickListenerWrapperInstanceListener = null;

        // 0xb covers item (0x1), context (0x2) and full refresh (0x8). The icon depends on both
        // item and context, while the four strings need only the item, hence the narrower 0x9 test
        // inside. For example, flags 0x2 after setContext reload the drawable, but the strings
        // stay null and are never written, because the text branch below also tests 0x9.
        if ((dirtyFlags & 0xbL) != 0) {
                if ((dirtyFlags & 0x9L) != 0 && leaveItem != null) {
                    leaveItemUsedItem = leaveItem.usedItem;
                    leaveItemMaterialAmount = leaveItem.materialAmount;
                    leaveItemMaterialTitle = leaveItem.materialTitle;
                    leaveItemAvailableItem = leaveItem.availableItem;
                }

                // A null item yields drawable id 0, and that value is still passed to getDrawable
                // with the current context.
                leaveItemMaterialDrawableId = leaveItem != null ? leaveItem.materialDrawableId : 0;

                drawable_p0String0 = androidx.core.content.ContextCompat.getDrawable(context, leaveItemMaterialDrawableId);
        }
        // 0xc is listener (0x4) or full refresh. A null listener skips this block, so the wrapper
        // variable stays null and the card's click listener is set to null below.
        if ((dirtyFlags & 0xcL) != 0 && listener != null) {
                // The wrapper is created once and kept in mClickListenerWrapper; later passes only
                // swap the listener it forwards to.
                mClickListenerWrapperInstanceListener = mClickListenerWrapper;
                if (mClickListenerWrapperInstanceListener == null) {
                    mClickListenerWrapperInstanceListener = new ItemAvailabilityBinding.DelegatingClickListener();
                    mClickListenerWrapper = mClickListenerWrapperInstanceListener;
                }
                mClickListenerWrapperInstanceListener.listener = listener;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.iconView.setImageDrawable(drawable_p0String0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setOnClickListener(mClickListenerWrapperInstanceListener);
        }
        // Amount, available and used counts go to mboundView2, mboundView3 and mboundView4 in that
        // order, and the title goes to titleView.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, leaveItemMaterialAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, leaveItemAvailableItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, leaveItemUsedItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, leaveItemMaterialTitle);
        }
    }

    /**
     * Forwards each click to listener. Within this class the wrapper is only handed to the card in
     * a pass that has just given it a non-null listener.
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        public View.OnClickListener listener;

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
