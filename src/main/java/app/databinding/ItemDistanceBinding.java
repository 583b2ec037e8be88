/*
 * Binds a task-style card row with fixed content. It declares no variables, so setVariable rejects
 * every id and onFieldChange ignores every change. The constructor maps nine slots, two by id,
 * hands them to ItemTaskBaseBinding, clears the layout tags and sets the full-refresh bit 0x8.
 * executeBindings then writes the title, status and duration texts, clears the click listeners on
 * the two buttons and the card, and puts a fixed distance text in the subtitle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.R;

import app.util.AppTextUtils;

public class ItemDistanceBinding extends ItemTaskBaseBinding  {

    /**
     * The side strip and the start guideline have no binding tag, so they are found by id into
     * slots 7 and 8.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.side_blue_strip, 7);
        viewIds.put(R.id.guideline_start, 8);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDistanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // the views are mapped before the superclass constructor receives them
    private ItemDistanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card itself, passed as cardContainer. The guideline (slot 8) and side
        // strip (slot 7) go to the base constructor, which keeps no field for them, so they get no
        // setTag(null) call here.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[5]
            , (TextView) bindings[3]
            , (Guideline) bindings[8]
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            , (View) bindings[7]
            , (TextView) bindings[4]
            );
        this.tvTitle.setTag(null);
        this.btnCall.setTag(null);
        this.btnNavigate.setTag(null);
        this.tvSubtitle.setTag(null);
        this.cardContainer.setTag(null);
        this.tvStatus.setTag(null);
        this.tvDuration.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
        // Within this class only bit 0x8 is ever set. The masks 0x9, 0xa and 0x8 below therefore
        // all match on each pass, and the three branches always run together.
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
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dropIdText = null;
        String titleText = null;

        if ((dirtyFlags & 0x9L) != 0) {
                // Both strings are built from fixed arguments, so every pass produces the same
                // texts.
                dropIdText = AppTextUtils.concatStrings("DROP ID: ", null);
                titleText = AppTextUtils.concatStrings(null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, dropIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Passing null leaves the two buttons and the card with no click listener.
            this.btnCall.setOnClickListener(null);
            this.btnNavigate.setOnClickListener(null);
            this.cardContainer.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, " Distance -- ");
        }
    }
}
