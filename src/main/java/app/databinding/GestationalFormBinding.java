/*
 * Base binding for a gestational details form. It exposes the LMP and ultrasound date rows, the
 * date labels, the gestational age and weight inputs, the ultrasound checkbox, the gestational
 * value spinner and the proceed button. It only holds view references and declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class GestationalFormBinding extends ViewDataBinding {

    // views
    public final Button btnProceed;
    public final CheckBox cbAttachedUsc;
    public final ConstraintLayout clLmpDate;
    public final ConstraintLayout clUltraSoundDate;
    public final TextInputEditText edtGestationalAgeInDays;
    public final TextInputEditText edtGestationalAgeInWeeks;
    public final TextInputEditText edtWeight;
    public final AppCompatSpinner spnrGestationalValue;
    public final TextView tvDob;
    public final TextView tvLmpDate;
    public final TextView tvUltraSoundDateValue;

    /**
     * Twenty-one views are passed in, including the unnamed arg3, but only eleven are stored. The
     * input layouts, several labels and the date-of-birth and gestational rows are not kept after
     * construction.
     */
    public GestationalFormBinding(Object arg0, View arg1, int arg2, View arg3, Button btnProceed, CheckBox cbAttachedUsc, ConstraintLayout clDob, ConstraintLayout clGestational, ConstraintLayout clLmpDate, ConstraintLayout clUltraSoundDate, TextInputEditText edtGestationalAgeInDays, TextInputEditText edtGestationalAgeInWeeks, TextInputEditText edtWeight, AppCompatSpinner spnrGestationalValue, TextInputLayout tilGestationalAge, TextInputLayout tilGestationalAgeInDays, TextInputLayout tilWeight, TextView tvDob, TextView tvDobLabel, TextView tvGestational, TextView tvLmpDate, TextView tvLmpLabel, TextView tvUltraSoundDate, TextView tvUltraSoundDateValue) {
        super(arg0, arg1, arg2);
        this.btnProceed = btnProceed;
        this.cbAttachedUsc = cbAttachedUsc;
        this.clLmpDate = clLmpDate;
        this.clUltraSoundDate = clUltraSoundDate;
        this.edtGestationalAgeInDays = edtGestationalAgeInDays;
        this.edtGestationalAgeInWeeks = edtGestationalAgeInWeeks;
        this.edtWeight = edtWeight;
        this.spnrGestationalValue = spnrGestationalValue;
        this.tvDob = tvDob;
        this.tvLmpDate = tvLmpDate;
        this.tvUltraSoundDateValue = tvUltraSoundDateValue;
    }
}
