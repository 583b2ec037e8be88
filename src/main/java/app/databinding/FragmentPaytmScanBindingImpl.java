/*
 * Builds the binding for the Paytm QR sheet, which has no data variables. The public constructor
 * asks mapBindings to collect the root and three id-mapped views into a slot array. The private
 * constructor passes slots 1 to 3 to the parent, keeps slot 0 as the root, and schedules one
 * rebind. That rebind only resets the dirty flag, because setVariable, onFieldChange and
 * executeBindings do no other work. The fragment therefore sets the amount text, the QR image and
 * the close action on the view fields itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.peldevex.phlebo.R;

/**
 * fragment_paytm_scan: the root in slot 0, the views the fragment uses by id. Nothing is bound.
 */
public class FragmentPaytmScanBindingImpl extends FragmentPaytmScanBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. These numbers must
     * match the indices cast in the private constructor; otherwise a view lands in the wrong field
     * or the cast throws.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ibClose, 1);
        sViewsWithIds.put(R.id.tvAmountToPay, 2);
        sViewsWithIds.put(R.id.ivScanAndPay, 3);
    }

    public final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPaytmScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: slot 0 for the root plus slots 1 to 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentPaytmScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ImageButton) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the data binding library can
        // find it again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and it means a full rebind is pending.
            mDirtyFlags = 0x1L;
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
        // Returns false for any id, because the layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings false until invalidateAll sets bit 1
            // again.
            mDirtyFlags = 0;
        }
    }
}
