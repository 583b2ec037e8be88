/*
 * Copies the trimmed text of a row's detail field into the parameter's result on every edit. An
 * empty field sets the result to null, so clearing the text removes the result instead of keeping
 * the last value.
 */
package app.ui.otherparams;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.tests.ParametersItem;

import app.util.AppTextUtils;

public final class ResultTextWatcher
        implements TextWatcher
{
    public final ParametersItem parameters;
    public final OtherParamsAdapter.EditTextViewHolder holder;

    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    public void afterTextChanged(Editable s)
    {
        // The text is read from the row's own field rather than from the Editable argument.
        String empty = AppTextUtils.getTrimmedTextValue((TextInputEditText)holder.itemView.findViewById(R.id.edtOtherDetail), "itemView.edtOtherDetail");
        if (empty.length() > 0) {
            parameters.setResult(empty);
        } else {
            // An empty field, including one that holds only spaces, sets the result to null.
            parameters.setResult((String)null);
        }
    }
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public ResultTextWatcher(ParametersItem parameters, OtherParamsAdapter.EditTextViewHolder holder)
    {
        this.parameters = parameters;
        this.holder = holder;
    }
}
