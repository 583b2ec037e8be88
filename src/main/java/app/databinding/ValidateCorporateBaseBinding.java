/*
 * Abstract base holding the corporate validation screen's buttons and input fields under two sets
 * of names. The first four fields store the constructor's buttons and inputs directly. The last
 * three point at the same objects, so either name reaches the same view. The two input layouts and
 * the message and title views are accepted but kept in no field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ValidateCorporateBaseBinding extends ViewDataBinding{

  public final Button buttonPrimary;
  public final Button buttonSecondary;
  public final TextInputEditText emailInput;
  public final TextInputEditText otpInput;
  // The names CorporateValidationFragment reads the same views under.
  public final Button btnValidate;
  public final TextInputEditText edtValidateCorporateEmail;
  public final TextInputEditText edtValidateCorporateOtp;

  public ValidateCorporateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPrimary, Button buttonSecondary,
      TextInputEditText emailInput, TextInputEditText otpInput,
      TextInputLayout emailLayout, TextInputLayout otpLayout, TextView messageView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.emailInput = emailInput;
    this.otpInput = otpInput;
    // btnValidate aliases buttonSecondary, not buttonPrimary. FragmentCorporateValidateBinding
    // passes its btnValidate view in that position.
    this.btnValidate = buttonSecondary;
    this.edtValidateCorporateEmail = emailInput;
    this.edtValidateCorporateOtp = otpInput;
  }
}
