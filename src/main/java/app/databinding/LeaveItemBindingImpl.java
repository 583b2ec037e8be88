/*
 * Binds one leave entry to a card view through three variables: a LeaveItem, a Context and a click
 * listener. Each setter records a dirty bit under the lock and schedules a rebind. executeBindings
 * later reads and clears those bits together and pushes only the affected values onto the card's
 * five text views, its background, its text colour and its click handler. Bit 0x1 marks the item,
 * 0x2 the listener, 0x4 the context and 0x8 a full invalidation. Colour and background are
 * resolved through the context from resource ids the item supplies, so item and context feed the
 * same branch.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.leave.LeaveItem;

public class LeaveItemBindingImpl extends LeaveItemBinding  {

    /**
     * Only the dot view is found by id, in slot 6. Slots 0 to 5 are the card root and the five
     * text views, which come from the layout's binding tags.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.leaveCircularDot, 6);
    }

    /**
     * Cached wrapper reused across rebinds, so a new listener only replaces its value field
     * instead of allocating another object.
     */
    public OnClickListenerImpl clickListenerImpl;

    public final CardView rootCard;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x8, so the
     * first executeBindings refreshes everything.
     */
    public long dirtyFlags = -1;
    public LeaveItemBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 7, null, viewsWithIds));
    }
    /**
     * Casts the seven mapped slots to the typed views the base class expects, then clears the
     * binding tags on the views it fills, because those tags only served to locate them.
     */
    private LeaveItemBindingImpl(Object _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0
            , (View) bindings[6], (TextView) bindings[1], (TextView) bindings[2]
            , (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]
            );
this.rootCard = (CardView) bindings[0];
this.rootCard.setTag(null);
this.dateView.setTag(null);
this.durationView.setTag(null);
this.statusView.setTag(null);
this.reasonView.setTag(null);
this.typeView.setTag(null);
setRootTag(root);
// Invalidate all binding expressions on the root view.
invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x8 alone is enough because every mask tested in
                // executeBindings (0xd, 0x9, 0xa) includes it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and there is never a change to react
        // to.
        return false;
    }

    /**
     * Each setter stores its value, sets its own dirty bit under the lock, announces the change
     * under the id that setVariable uses (5 listener, 6 context, 10 item) and schedules a rebind.
     * No view is touched until executeBindings runs.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable LeaveItem Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Dispatches by variable id to the typed setters. It returns false for any id this layout does
    // not declare, so the caller can tell that the value was ignored.
    boolean variableSet = true;
    if (5 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else if (6 == variableId) {
      setContext((android.content.Context) variable);
    } else if (10 == variableId) {
      setItem((LeaveItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // marks a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LeaveItem item = mItem;
        android.view.View.OnClickListener ClickListener = mClickListener;
        android.content.Context context = mContext;
        int itemLeaveStatusColor = 0;
        java.lang.String itemLeaveDurationTitle;
        java.lang.String itemLeaveStatus;
        java.lang.String itemLeaveItemModifiedByText;
        Drawable contextGetDrawableItemLeaveTitleBack;
        java.lang.String itemLeaveThumbnailTitle;
        java.lang.String itemLeaveDuration;

        // 0xd covers item, context and full invalidation. Texts are read only when the item bit or
        // 0x8 is set, while colour and background are recomputed on any of the three. Example:
        // calling only setContext leaves 0x4, so the colour and drawable are resolved against the
        // new context and the text views are left as they are.
        if ((dirtyFlags & 0xdL) != 0) {
                if ((dirtyFlags & 0x9L) != 0 && item != null) {
                    itemLeaveDurationTitle = item.getLeaveDurationTitle();
                    itemLeaveStatus = item.getLeaveStatus();
                    itemLeaveItemModifiedByText = item.getLeaveItemModifiedByText();
                    itemLeaveThumbnailTitle = item.getLeaveThumbnailTitle();
                    itemLeaveDuration = item.getLeaveDuration();
                } else {
                    itemLeaveDurationTitle = null;
                    itemLeaveStatus = null;
                    itemLeaveItemModifiedByText = null;
                    itemLeaveThumbnailTitle = null;
                    itemLeaveDuration = null;
                }
                int itemLeaveTitleBack;
                if (item != null) {
                    // The item supplies resource ids, not resolved values. The two lines below
                    // turn them into a colour int and a drawable.
                    itemLeaveStatusColor = item.getLeaveStatusColor();
                    itemLeaveTitleBack = item.getLeaveTitleBack();
                } else {
                    itemLeaveTitleBack = 0;
                }
                itemLeaveStatusColor = ContextCompat.getColor(context, itemLeaveStatusColor);
                contextGetDrawableItemLeaveTitleBack = ContextCompat.getDrawable(context, itemLeaveTitleBack);
        } else {
                contextGetDrawableItemLeaveTitleBack = null;
                itemLeaveThumbnailTitle = null;
                itemLeaveDurationTitle = null;
                itemLeaveStatus = null;
                itemLeaveDuration = null;
                itemLeaveItemModifiedByText = null;
        }
        OnClickListenerImpl ClickListenerOnClick;
        // 0xa means listener or full invalidation. The wrapper is created once and then
        // retargeted. A null listener yields a null wrapper, so the card's click handling is
        // cleared.
        if ((dirtyFlags & 0xaL) != 0 && ClickListener != null) {
            ClickListenerOnClick = clickListenerImpl;
            if (ClickListenerOnClick == null) {
                ClickListenerOnClick = new OnClickListenerImpl();
                clickListenerImpl = ClickListenerOnClick;
            }
            ClickListenerOnClick.value = ClickListener;
        } else {
            ClickListenerOnClick = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.rootCard.setOnClickListener(ClickListenerOnClick);
        }
        // dateView shows the thumbnail title, durationView the duration title, statusView the
        // duration, reasonView the status and typeView the modified-by text.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, itemLeaveThumbnailTitle);
            TextViewBindingAdapter.setText(this.durationView, itemLeaveDurationTitle);
            TextViewBindingAdapter.setText(this.statusView, itemLeaveDuration);
            TextViewBindingAdapter.setText(this.reasonView, itemLeaveStatus);
            TextViewBindingAdapter.setText(this.typeView, itemLeaveItemModifiedByText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Applied under the same 0xd condition as the resolution above: the status colour goes
            // to reasonView and the title background to dateView.
            this.dateView.setBackground(contextGetDrawableItemLeaveTitleBack);
            this.reasonView.setTextColor(itemLeaveStatusColor);
        }
    }
    // Forwards clicks on the card to the bound listener
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are delegated to. executeBindings sets it before the wrapper is
         * attached to the card.
         */
        public android.view.View.OnClickListener value;
            @Override
        public void onClick(android.view.View callbackArg_0) {
            this.value.onClick(callbackArg_0);
        }
    }
}
