/*
 * Base binding for an employee-id form. It exposes the validate button, the employee id input
 * field and the patient relation spinner, and it declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EmployeeIdFormBinding extends ViewDataBinding {

    // views
    public final Button btnValidate;
    public final TextInputEditText edtLplEmployeeId;
    public final AppCompatSpinner spnrPatientRelation;

    /**
     * Eight views are passed in, but only the button, the input field and the spinner are stored.
     * The card, the frame, the input layout and the two labels are not kept.
     */
    public EmployeeIdFormBinding(Object arg0, View arg1, int arg2, Button btnValidate, CardView cvLplEmployeeId, TextInputEditText edtLplEmployeeId, FrameLayout flSelectPatientRelation, AppCompatSpinner spnrPatientRelation, TextInputLayout tilLplEmployeeId, TextView tvEmployee, TextView tvSelectDiscount) {
        super(arg0, arg1, arg2);
        this.btnValidate = btnValidate;
        this.edtLplEmployeeId = edtLplEmployeeId;
        this.spnrPatientRelation = spnrPatientRelation;
    }
}
