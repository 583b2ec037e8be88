/*
 * Binds an employee id form with no variables, so the binding only finds its views and runs an
 * empty pass. The constructor maps seven slots, with the root at 0 and the six listed ids at 1 to
 * 6. It passes the children to the parent, tags the root and sets one dirty bit, which
 * executeBindings clears.
 */
package app.databinding;

import android.view.View;

import com.peldevex.phlebo.R;

public class ValidateEmployeeBindingImpl extends ValidateEmployeeBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvEmployee, 1);
        sViewsWithIds.put(R.id.tvSelectDiscount, 2);
        sViewsWithIds.put(R.id.cvEmployeeId, 3);
        sViewsWithIds.put(R.id.tilEmployeeId, 4);
        sViewsWithIds.put(R.id.edtEmployeeId, 5);
        sViewsWithIds.put(R.id.btnValidate, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ValidateEmployeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 7 is index 0 for the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ValidateEmployeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each cast must pair
        // the right index with the right type; btnValidate, for example, is slot 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the root be traced back to this binding through the R.id.dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    // No variables exist, so every id returns false.
    return false;
  }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
