/*
 * Binds a task card row from a TaskItem: name, slot, item-type title and colour, a tests-included
 * line and a side-bar background. One click listener is shared by the edit, delete and share
 * buttons and the card. setTaskItem, setClickListener and setContext, or setVariable with ids 13,
 * 9 and 12, store values into TaskItemBaseBinding fields and set bits 0x1, 0x4 and 0x8. Bit 0x10
 * is the full-refresh bit, and setPosition marks nothing dirty. executeBindings snapshots and
 * clears the bits, computes only what changed, then writes the views.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.task.TaskItem;

import app.util.AppTextUtils;

public class ItemTaskBinding extends TaskItemBaseBinding  {

    /**
     * Four views without binding tags are found by id into slots 9 to 12; slots 0 to 8 come from
     * tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.guideline_start, 9);
        viewIds.put(R.id.distanceAgentHome, 10);
        viewIds.put(R.id.tvTestName, 11);
        viewIds.put(R.id.ivInfoImage, 12);
    }
    public final TextView mboundView8;
    public ItemTaskBinding.DelegatingClickListener mClickListenerWrapper;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    // the views are mapped before the superclass constructor receives them
    private ItemTaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes slot 10 (distanceAgentHome) as tvDescription, slot 1 as
        // dividerView and slot 2 as tvValue. The guideline, info image and test name (slots 9, 12
        // and 11) are passed but not stored there. Slot 8 is kept here as mboundView8.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[5]
            , (TextView) bindings[10]
            , (Guideline) bindings[9]
            , (ImageView) bindings[12]
            , (CardView) bindings[0]
            , (TextView) bindings[2]
            , (View) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            );
        this.tvTitle.setTag(null);
        this.btnEdit.setTag(null);
        this.btnDelete.setTag(null);
        this.btnShare.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.cardContainer.setTag(null);
        this.tvValue.setTag(null);
        this.dividerView.setTag(null);
        this.tvDistance.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
        // 0x10 sits above the three variable bits and is in every mask, so the first pass fills
        // every bound view.
        this.mDirtyFlags = 0x10L;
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
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Satisfies the base class without storing the argument or setting a dirty bit, so a position
     * change never triggers a rebind.
     */
    @Override public void setPosition(Integer Position) {
        // not used in this binding
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setContext(Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTaskItem(TaskItem TaskItem) {
        this.mTaskItem = TaskItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (9 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (12 == variableId) {
      setContext((Context) variable);
    } else if (13 == variableId) {
      setTaskItem((TaskItem) variable);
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
        TaskItem taskItem = this.mTaskItem;
        String taskItemTestSize = null;
        String taskItemItemTypeTitle = null;
        String taskItemName = null;
        String taskItemSlot = null;
        String testsIncludedText = null;
        int taskItemItemTypeColor = 0;
        View.OnClickListener clickListener = this.mClickListener;
        Context context = this.mContext;
        ItemTaskBinding.DelegatingClickListener mClickListenerWrapperInstanceListener = null;
        GradientDrawable taskItemGetVerticalSideBarBack = null;

        // 0x19 is item (0x1), context (0x8) or full refresh (0x10). The colour and side-bar
        // background need the context, while the texts need only the item (0x11). For example,
        // setContext alone gives 0x8, which recomputes colour and background but leaves the
        // strings null and unwritten.
        if ((dirtyFlags & 0x19L) != 0) {
                if ((dirtyFlags & 0x11L) != 0) {
                    if (taskItem != null) {
                        taskItemItemTypeTitle = taskItem.getItemTypeTitle();
                        taskItemName = taskItem.getName();
                        taskItemTestSize = taskItem.getTestSize();
                        taskItemSlot = taskItem.getSlot();
                    }
                    // This runs even when taskItem is null, in which case concatStrings receives a
                    // null test size.
                    testsIncludedText = AppTextUtils.concatStrings(taskItemTestSize, " Tests Included");
                }

                // With no item, the colour stays 0 (fully transparent as an Android colour int)
                // and the background stays null. Both defaults are still written below.
                if (taskItem != null) {
                    taskItemGetVerticalSideBarBack = taskItem.getVerticalSideBarBack(context);
                    taskItemItemTypeColor = taskItem.getItemTypeColor(context);
                }
        }
        // 0x14 is listener or full refresh. With a null listener the wrapper variable stays null,
        // and all four views get a null listener.
        if ((dirtyFlags & 0x14L) != 0 && clickListener != null) {
                mClickListenerWrapperInstanceListener = mClickListenerWrapper;
                if (mClickListenerWrapperInstanceListener == null) {
                    mClickListenerWrapperInstanceListener = new ItemTaskBinding.DelegatingClickListener();
                    mClickListenerWrapper = mClickListenerWrapperInstanceListener;
                }
                mClickListenerWrapperInstanceListener.listener = clickListener;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The slot text goes to tvDistance, the item-type title to tvValue and the
            // tests-included line to mboundView8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, taskItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, testsIncludedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, taskItemItemTypeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, taskItemSlot);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.btnEdit.setOnClickListener(mClickListenerWrapperInstanceListener);
            this.btnDelete.setOnClickListener(mClickListenerWrapperInstanceListener);
            this.btnShare.setOnClickListener(mClickListenerWrapperInstanceListener);
            this.cardContainer.setOnClickListener(mClickListenerWrapperInstanceListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Colour and background share the 0x19 mask with their computation above, so they are
            // written exactly when recomputed.
            this.tvValue.setTextColor(taskItemItemTypeColor);
            this.dividerView.setBackground(taskItemGetVerticalSideBarBack);
        }
    }

    /**
     * Forwards each click to listener. Within this class the wrapper is only attached after a
     * non-null listener has been stored in it, and the same instance is kept across passes.
     */
    public static class DelegatingClickListener implements View.OnClickListener{
        public View.OnClickListener listener;
        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
