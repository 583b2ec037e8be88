/*
 * Shows a year label in one TextView and forwards taps on it. The setters store the value, OR in a
 * bit and request a rebind. executeBindings copies and clears the flags under the lock and updates
 * the text, the listener, or both, depending on which bits are set. The constructor starts one
 * full pass through invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldevex.phlebo.R;

/**
 * layout_cal_item_year: the root TextView is slot 0. Dirty bits: 0x1 text, 0x2 clickListener, 0x4 full rebind.
 */
public class LayoutCalItemYearBindingImpl extends LayoutCalItemYearBinding {

    /**
     * All bits are set until invalidateAll narrows the flags to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutCalItemYearBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the root TextView, found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutCalItemYearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and both masks include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the text bit (0x1) plus full rebind (0x4). For example, setText alone gives 0x1,
        // and 0x1 & 0x5 = 1.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(textView, mText);
        }
        // 0x6 is the listener bit (0x2) plus full rebind (0x4). A null listener is passed on as
        // is.
        if ((dirtyFlags & 0x6L) != 0) {
            textView.setOnClickListener(mClickListener);
        }
    }
}
