/*
 * Range checks numeric input typed into a test parameter row, using bounds held in shared Ref
 * boxes that are read each time the text changes. Invalid text is cleared, an in-range value
 * becomes the result, and an out-of-range value clears or reverts the input with a toast.
 */
package app.ui.otherparams;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.tests.ParametersItem;

import app.util.AppTextUtils;

/**
 * Accepts typed whole numbers between minValue.element and maxValue.element, inclusive, into the parameters'
 * result. Out-of-range numbers show a toast.
 */
public final class RangeValidationWatcher
        implements TextWatcher
{
    /**
     * Bounds are read through Ref boxes on each change, so any update to these shared boxes takes
     * effect on the next keystroke.
     */
    public final Ref.FloatRef minValue;
    public final Ref.FloatRef maxValue;
    public final ParametersItem parameters;
    public final OtherParamsAdapter.EditTextViewHolder holder;

    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    public void afterTextChanged(Editable s)
    {
        // Trimmed text from the row's field. An empty string passes isDigitsOnly, then the length
        // check below skips it.
        String empty = AppTextUtils.getTrimmedTextValue((TextInputEditText)holder.itemView.findViewById(R.id.edtOtherDetail), "itemView.edtOtherDetail");
        // Only whole numbers other than "0" are accepted
        if ((Intrinsics.areEqual(empty, "0")) || (kotlin.text.StringsKt.startsWith(empty, ".", false) || !TextUtils.isDigitsOnly(empty))) {
            ((TextInputEditText)holder.itemView.findViewById(R.id.edtOtherDetail)).setText((CharSequence)"");
        } else if (empty.length() > 0) {
            // Leading zeros are allowed here: "007" is not "0" and parses to 7.
            float finalValue = Float.parseFloat(empty);
            // Example with min 10 and max 100: "50" is stored, "5" clears the result and "150"
            // reverts the field.
            if ((finalValue >= minValue.element) && (finalValue <= maxValue.element)) {
                parameters.setResult(empty);
            } else {
                // Every number below the minimum lands here while digits are still being typed:
                // with min 10, the first keystroke "1" clears the result and shows the toast
                // before "12" is complete.
                if (finalValue < minValue.element) {
                    // Below the minimum the field keeps its text and only the result is cleared.
                    parameters.setResult("");
                } else if (finalValue > maxValue.element) {
                    ((TextInputEditText)holder.itemView.findViewById(R.id.edtOtherDetail)).setText((CharSequence)parameters.getResult());
                } else {
                    return;
                }
                // Both the below-minimum and above-maximum cases end here. Reverting with setText
                // runs afterTextChanged again on the restored text.
                Toast.makeText(holder.itemView.getContext(), (CharSequence)"Value should be within range", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public RangeValidationWatcher(Ref.FloatRef minValue, Ref.FloatRef maxValue, ParametersItem parameters, final OtherParamsAdapter.EditTextViewHolder holder)
    {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.parameters = parameters;
        this.holder = holder;
    }
}
