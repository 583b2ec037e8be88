/*
 * Maps an inflated employee-id form into its views and binds no variables. The static table tells
 * the view lookup which index each view id fills. The private constructor then casts each slot to
 * its view type and hands them to EmployeeIdFormBinding. With nothing to bind, setVariable always
 * returns false and executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldevex.phlebo.R;

public class EmployeeIdFormDetailBinding extends EmployeeIdFormBinding {

    // view ids mapped to their binding indices
    public static final SparseIntArray sIncludedViews = new SparseIntArray();

    static {
        sIncludedViews.put(R.id.tvEmployee, 1);
        sIncludedViews.put(R.id.tvSelectDiscount, 2);
        sIncludedViews.put(R.id.cvLplEmployeeId, 3);
        sIncludedViews.put(R.id.tilLplEmployeeId, 4);
        sIncludedViews.put(R.id.edtLplEmployeeId, 5);
        sIncludedViews.put(R.id.flSelectPatientRelation, 6);
        sIncludedViews.put(R.id.spnrPatientRelation, 7);
        sIncludedViews.put(R.id.btnValidate, 8);
    }

    // views
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 is the only flag. The constructor and invalidateAll set it, and executeBindings clears
     * it.
     */
    public long dirtyFlags = -1L;

    public EmployeeIdFormDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // There are nine slots: the root ConstraintLayout at index 0 plus the eight ids in the
        // table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sIncludedViews));
    }

    private EmployeeIdFormDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow the superclass parameter order, not index order. For example, the
        // button is index 8 but comes first. Each index must match its cast, or construction fails
        // with a ClassCastException.
        super(bindingComponent, view, 0, (Button) bindings[8], (CardView) bindings[3], (TextInputEditText) bindings[5], (FrameLayout) bindings[6], (AppCompatSpinner) bindings[7], (TextInputLayout) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables, so every id is refused.
    return false;
  }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is applied to the views; clearing the flag is what makes hasPendingBindings
            // return false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
