/*
 * Copies the trimmed text of a row's detail field into the parameter's result, capped at 13
 * characters. Longer input is undone by restoring the last stored result. The parameter item is
 * the model that the text field writes into.
 */
package app.ui.otherparams;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.tests.ParametersItem;

import app.util.AppTextUtils;

public final class MaxLengthTextWatcher
        implements TextWatcher
{
    public final ParametersItem parameters;
    public final OtherParamsAdapter.EditTextViewHolder holder;

    public void afterTextChanged(Editable s)
    {
        // The text is read again from the row's field rather than from the Editable argument, and
        // is trimmed, so surrounding spaces neither count toward the limit nor get stored.
        String text = AppTextUtils.getTrimmedTextValue((TextInputEditText)holder.itemView.findViewById(R.id.edtOtherDetail), "itemView.edtOtherDetail");
        // Input longer than 13 characters is replaced by the last accepted result
        if (text.length() > 13)
        {
            ((TextInputEditText)holder.itemView.findViewById(R.id.edtOtherDetail)).setText((CharSequence)parameters.getResult());
        }
        else if (text.length() > 0)
        {
            // Empty text leaves the stored result unchanged. Restoring an over-long value with
            // setText runs this watcher again on the restored text; if getResult is null the field
            // becomes empty and nothing is stored.
            parameters.setResult(text);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    public MaxLengthTextWatcher(ParametersItem parameters, OtherParamsAdapter.EditTextViewHolder holder)
    {
        this.parameters = parameters;
        this.holder = holder;
    }
}
