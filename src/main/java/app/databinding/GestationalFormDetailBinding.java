/*
 * Turns an inflated gestational form into a GestationalFormBinding and binds no variables. The
 * static table gives each of twenty-one view ids an index. The lookup fills a twenty-two slot
 * array whose index 0 is the root RelativeLayout. The private constructor casts the slots and
 * passes them on in the superclass parameter order. Binding does nothing except clear a single
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldevex.phlebo.R;

public class GestationalFormDetailBinding extends GestationalFormBinding {

    // view ids mapped to their binding indices
    public static final SparseIntArray sIncludedViews = new SparseIntArray();

    static {
        // app_bar at index 1 is passed as the plain View arg3 of the superclass.
        sIncludedViews.put(R.id.app_bar, 1);
        sIncludedViews.put(R.id.clDob, 2);
        sIncludedViews.put(R.id.tvDobLabel, 3);
        sIncludedViews.put(R.id.tvDob, 4);
        sIncludedViews.put(R.id.clLmpDate, 5);
        sIncludedViews.put(R.id.tvLmpLabel, 6);
        sIncludedViews.put(R.id.tvLmpDate, 7);
        sIncludedViews.put(R.id.tilGestationalAge, 8);
        sIncludedViews.put(R.id.edtGestationalAgeInWeeks, 9);
        sIncludedViews.put(R.id.tilGestationalAgeInDays, 10);
        sIncludedViews.put(R.id.edtGestationalAgeInDays, 11);
        sIncludedViews.put(R.id.tilWeight, 12);
        sIncludedViews.put(R.id.edtWeight, 13);
        sIncludedViews.put(R.id.clUltraSoundDate, 14);
        sIncludedViews.put(R.id.tvUltraSoundDate, 15);
        sIncludedViews.put(R.id.tvUltraSoundDateValue, 16);
        sIncludedViews.put(R.id.cbAttachedUsc, 17);
        sIncludedViews.put(R.id.clGestational, 18);
        sIncludedViews.put(R.id.tvGestational, 19);
        sIncludedViews.put(R.id.spnrGestationalValue, 20);
        sIncludedViews.put(R.id.btnProceed, 21);
    }

    // views
    public final RelativeLayout rootLayout;
    /**
     * Bit 1 is the only flag. The constructor and invalidateAll set it, and executeBindings clears
     * it.
     */
    public long dirtyFlags = -1L;

    public GestationalFormDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The count 22 must stay one more than the largest index in the table, because index 0 is
        // the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sIncludedViews));
    }

    private GestationalFormDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot index must match the type it is cast to; for example, bindings[21] is the
        // proceed Button and bindings[11] the days field. Adding a view to the layout means
        // updating the table, the slot count and this argument list together, or a cast fails at
        // construction.
        super(bindingComponent, view, 0, (View) bindings[1], (Button) bindings[21], (CheckBox) bindings[17], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[14], (TextInputEditText) bindings[11], (TextInputEditText) bindings[9], (TextInputEditText) bindings[13], (AppCompatSpinner) bindings[20], (TextInputLayout) bindings[8], (TextInputLayout) bindings[10], (TextInputLayout) bindings[12], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[19], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[15], (TextView) bindings[16]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every variable id is refused.
    return false;
  }

    @Override
    public void executeBindings() {
        // Nothing is applied to the views; clearing the flag alone makes hasPendingBindings return
        // false.
        synchronized (this) {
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
