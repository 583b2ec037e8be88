/*
 * Handles a spinner choice in a test parameter row. It shows the chosen label, then either fills
 * the detail field from the matching instant result or disables and clears it. Position 0 counts
 * as no instant result, so position n maps to instantResults entry n-1. A shared IntRef flag lets
 * the caller suppress the field update for the next selection; every call resets the flag to -1.
 */
package app.ui.otherparams;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.tests.InstantResultsItem;
import com.peldevex.phlebo.network.response.tests.ParametersItem;

import java.util.List;

public final class SpinnerItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  public final OtherParamsAdapter.EditTextViewHolder holder;
  public final List<String> labels;
  /**
   * Shared with the code that creates this listener. Any value other than -1 makes the next
   * selection update only the label.
   */
  public final Ref.IntRef selectionFlag;
  public final List<InstantResultsItem> instantResults;
  public final ParametersItem parameters;

  public void onNothingSelected(AdapterView<?> parent) {}
  
  public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
  {
    TextView tvOtherParameters1 = (TextView)holder.itemView.findViewById(R.id.tvOtherParameters1);
    Intrinsics.checkNotNullExpressionValue(tvOtherParameters1, "itemView.tvOtherParameters1");
    // labels may be null, which leaves the label view empty. A non-null list must have an entry at
    // pos.
    Object localObject = labels;
    if (localObject == null) {
      localObject = null;
    } else {
      localObject = (String)labels.get(pos);
    }
    tvOtherParameters1.setText((CharSequence)localObject);
    // For example, pos 3 loads the result and code of instantResults entry 2. The list must hold
    // at least pos entries, or get throws IndexOutOfBoundsException.
    if ((pos > 0) && (selectionFlag.element == -1))
    {
      localObject = (TextInputEditText)holder.itemView.findViewById(R.id.edtOtherDetail);
      Intrinsics.checkNotNullExpressionValue(localObject, "itemView.edtOtherDetail");
      ((TextInputEditText)localObject).setEnabled(true);
      ((TextInputEditText)holder.itemView.findViewById(R.id.edtOtherDetail)).setText(((InstantResultsItem)instantResults.get(pos - 1)).getResult());
      ((TextInputEditText)holder.itemView.findViewById(R.id.edtOtherDetail))
        .requestFocus();
      // The field text is set even when parameters is null; only the result code write is skipped.
      if (parameters != null) {
        parameters.setResultCode(((InstantResultsItem)instantResults.get(pos - 1)).getCode());
      }
    }
    else if (selectionFlag.element == -1)
    {
      // Reached for position 0 when the flag is -1, or for any position when the list is empty.
      // Disabling the field and clearing both result and code leaves the row without a value.
      localObject = (TextInputEditText)holder.itemView.findViewById(R.id.edtOtherDetail);
      Intrinsics.checkNotNullExpressionValue(localObject, "itemView.edtOtherDetail");
      ((TextInputEditText)localObject).setEnabled(false);
      localObject = parameters;
      if (localObject != null) {
        ((ParametersItem)localObject).setResult(null);
      }
      localObject = parameters;
      if (localObject != null) {
        ((ParametersItem)localObject).setResultCode(null);
      }
      localObject = (TextInputEditText)holder.itemView.findViewById(R.id.edtOtherDetail);
      Intrinsics.checkNotNullExpressionValue(localObject, "itemView.edtOtherDetail");
      // The text is cleared after the model is nulled, so any watcher on this field sees an empty
      // value.
      localObject = ((TextInputEditText)localObject).getText();
      if (localObject != null) {
        ((Editable)localObject).clear();
      }
    }
    // Reset after every selection, so a suppressing value applies to one selection only.
    selectionFlag.element = -1;
  }
  
  public SpinnerItemSelectedListener(OtherParamsAdapter.EditTextViewHolder holder, ArrayAdapter<String> paramSpinnerAdapter, List<String> labels, Ref.IntRef selectionFlag, List<InstantResultsItem> instantResults, ParametersItem parameters)
  {
    this.holder = holder;
    this.labels = labels;
    this.selectionFlag = selectionFlag;
    this.instantResults = instantResults;
    this.parameters = parameters;
  }
}
