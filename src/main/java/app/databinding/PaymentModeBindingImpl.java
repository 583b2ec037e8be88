/*
 * Binds a payment entry layout that has no variables, so the binding only locates views and runs
 * an empty pass. The constructor maps eight slots, passes the six child views to the parent, tags
 * the root and marks the binding dirty. executeBindings then only clears the flags, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.view.View;

import com.peldevex.phlebo.R;

public class PaymentModeBindingImpl extends PaymentModeBinding  {

    /**
     * Lists every child view in slots 1 to 7; slot 0 is the root LinearLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytPaymentMode, 1);
        sViewsWithIds.put(R.id.ivPaymentMode, 2);
        sViewsWithIds.put(R.id.tvPaymentMethod, 3);
        sViewsWithIds.put(R.id.tvPaymentAmount, 4);
        sViewsWithIds.put(R.id.ivPaymentDone, 5);
        sViewsWithIds.put(R.id.tvPaymentDate, 6);
        sViewsWithIds.put(R.id.tvTxnId, 7);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public PaymentModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 8 is index 0 for the root plus indexes 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PaymentModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit exists; setting it schedules the pass that clears it.
                mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected and nothing is stored.
    return false;
  }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
