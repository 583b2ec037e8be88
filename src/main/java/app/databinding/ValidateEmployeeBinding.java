/*
 * Declares an employee id form and keeps only the validate button and the id input as fields for
 * callers to use directly. The card, the input layout and the two labels reach the constructor and
 * are dropped. No bindable variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ValidateEmployeeBinding extends ViewDataBinding {
  public final Button btnValidate;

  public final TextInputEditText edtEmployeeId;

  public ValidateEmployeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnValidate, CardView cvEmployeeId, TextInputEditText edtEmployeeId,
      TextInputLayout tilEmployeeId, TextView tvEmployee, TextView tvSelectDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnValidate = btnValidate;
    this.edtEmployeeId = edtEmployeeId;
  }
}
