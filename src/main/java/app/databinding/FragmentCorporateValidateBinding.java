/*
 * Binds the corporate validation screen's layout to view references without any data variables.
 * The public constructor maps nine view slots, eight found by id through viewIds and slot 0 for
 * the root, then hands them to ValidateCorporateBaseBinding in that class's parameter order. The
 * constructor marks bit 0x1 dirty and requests a rebind. executeBindings only clears the flags,
 * since there are no expressions to evaluate. hasPendingBindings and invalidateAll work on the
 * same mDirtyFlags under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldevex.phlebo.R;

public class FragmentCorporateValidateBinding extends ValidateCorporateBaseBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root layout, so
     * the array passed to mapBindings has nine entries.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tvCorporateTitle, 1);
        viewIds.put(R.id.tvCorporateMessage, 2);
        viewIds.put(R.id.tilCorporateEmail, 3);
        viewIds.put(R.id.edtValidateCorporateEmail, 4);
        viewIds.put(R.id.tilValidateCorporateOtp, 5);
        viewIds.put(R.id.edtValidateCorporateOtp, 6);
        viewIds.put(R.id.btnValidate, 7);
        viewIds.put(R.id.btnSkip, 8);
    }
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCorporateValidateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // the views are mapped before the superclass constructor receives them
    private FragmentCorporateValidateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 8 (btnSkip) becomes buttonPrimary and slot
        // 7 (btnValidate) becomes buttonSecondary. That way the base class's btnValidate alias
        // ends up on the view whose id is btnValidate.
        super(bindingComponent, root, 0, (Button) bindings[8], (Button) bindings[7], (TextInputEditText) bindings[4], (TextInputEditText) bindings[6], (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets data binding find the existing binding for this
        // view instead of building a second one.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
        this.mDirtyFlags = 0x1L;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared for this layout, so every id is rejected.
    return false;
  }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
