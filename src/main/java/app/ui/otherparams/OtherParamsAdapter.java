/*
 * Binds a list of test parameters to RecyclerView rows of two kinds: text-entry rows, which may
 * also offer a dropdown of instant results, and date rows for items whose testDateMandatory is 1.
 * Binding looks up each parameter's test in testItems, builds the dropdown options and a hint with
 * unit and range, and attaches one text watcher per field. The watcher is kept in the field's tag
 * so a recycled view can drop it before new text is set. viewMode 1 allows editing and other
 * values show results read-only. Date-row clicks report the day bounds and position through
 * rangeCallback.
 */
package app.ui.otherparams;

import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.DateHelper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem;
import com.peldevex.phlebo.network.response.tests.InstantResultsItem;
import com.peldevex.phlebo.network.response.tests.ParametersItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class OtherParamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; any type
     * other than EDIT_TEXT_VIEW inflates the date-row layout.
     */
    private final int EDIT_TEXT_VIEW = 1100;
    private final int SPINNER_VIEW = 1101;
    /**
     * May stay null, and then no row gets dropdown options.
     */
    public List<TestInfoItem> testItems;

    /**
     * Backs every position, so getItemCount and getItemAt read this list.
     */
    public ArrayList<ParametersItem> parametersItems = new ArrayList<>();
    /**
     * 1 makes text rows editable with dropdowns and watchers; any other value binds the read-only
     * branch. Date rows report clicks only when it is 1.
     */
    public int viewMode = 1;

    /**
     * Starts as the shared no-op, so date-row clicks are harmless until a caller sets a real
     * callback.
     */
    public Function3<? super Integer, ? super Integer, ? super Integer, Unit> rangeCallback = NoOpTriConsumer.INSTANCE;


    /**
     * A row uses the date layout only when testDateMandatory is exactly 1; null and every other
     * value, and an unresolved position, fall back to the text-entry layout.
     */
    @Override
    public int getItemViewType(int position) {

        ParametersItem item = getItemAt(position);
        if (item != null) {
            if (item.getTestDateMandatory() != null && item.getTestDateMandatory() == 1) {
                return SPINNER_VIEW;
            } else {
                return EDIT_TEXT_VIEW;
            }
        } else {
            return EDIT_TEXT_VIEW;
        }
    }


    public final void setRangeCallback(Function3<? super Integer, ? super Integer, ? super Integer, Unit> function3) {
        this.rangeCallback = function3;
    }


    public final void setParametersItems(ArrayList<ParametersItem> parametersItems) {
        this.parametersItems = parametersItems;
    }

    public final void setTestItems(List<TestInfoItem> testItems) {
        this.testItems = testItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());


        if (viewType == EDIT_TEXT_VIEW) {
            View view = inflater.inflate(R.layout.item_other_param_edit_text, parent, false);
            return new EditTextViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_other_param_spinner, parent, false);

            return new SpinnerViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof EditTextViewHolder) {
            EditTextViewHolder editTextHolder = (EditTextViewHolder) holder;
            // Filters are cleared on every bind so a recycled view does not keep the 13-character
            // limit set for an SRFID row.
            TextInputEditText edtOtherDetail = holder.itemView.findViewById(R.id.edtOtherDetail);


            edtOtherDetail.setEnabled(viewMode == 1);
            edtOtherDetail.setFilters(new InputFilter[0]);


            TextView tvParamTestName = holder.itemView.findViewById(R.id.tvParamTestName);
            ParametersItem parametersItems = getItemAt(holder.getAdapterPosition());

            tvParamTestName.setText(parametersItems != null ? parametersItems.getItemId() : null);

            ParametersItem parametersItem = getItemAt(holder.getAdapterPosition());
            TextView tvOtherParameters1 = holder.itemView.findViewById(R.id.tvOtherParameters1);
            tvOtherParameters1.setText(parametersItem != null ? parametersItem.getName() : null);


            // The editable branch builds the dropdown first, then the hint, input type and watcher
            // for the text field.
            if (viewMode == 1) {

                AppCompatSpinner spnrOtherParameters1 = holder.itemView.findViewById(R.id.spnrOtherParameters1);
                // The spinner itself is disabled; clicks land on the surrounding spinnerLyt1
                // layout and go to its listener instead.
                spnrOtherParameters1.setEnabled(false);


                LinearLayout spinnerLyt = holder.itemView.findViewById(R.id.spinnerLyt1);

                spinnerLyt.setOnClickListener(new SpinnerClickListener(editTextHolder));


                // Stays null when testItems is null, when no test matches, or when the matched
                // test has no instant results.
                List<InstantResultsItem> instantResultsItems = null;
                if (testItems != null) {
                    TestInfoItem infoItem = null;
                    for (TestInfoItem testInfoItem : testItems) {
                        // Takes the first test whose code equals this parameter's item id; a null
                        // id matches only a null code.
                        if (Objects.equals(testInfoItem.getTestCode(), parametersItem != null ? parametersItem.getItemId() : null)) {
                            infoItem = testInfoItem;
                            break;
                        }
                    }
                    if (infoItem != null) {
                        Iterable<InstantResultsItem> instantResults = infoItem.getInstantResults();
                        if (instantResults != null) {
                            // keeps the first item for each distinct code and result pair
                            HashSet<List<String>> seenKeys = new HashSet<>();
                            instantResultsItems = new ArrayList<>();
                            for (InstantResultsItem instantResultsItem : instantResults) {
                                // Arrays.asList gives element-wise equality, so the set rejects a
                                // repeat code and result pair and only its first item is kept; for
                                // example (A, pos), (A, pos), (A, neg) keeps two items.
                                if (seenKeys.add(Arrays.asList(instantResultsItem.getCode(), instantResultsItem.getResult()))) {
                                    instantResultsItems.add(instantResultsItem);
                                }
                            }
                        }
                    }


                }

                // Option labels are the result codes, in the same order as instantResultsItems.
                List<String> listDepartmentList = null;
                if (instantResultsItems != null) {
                    listDepartmentList = new ArrayList<>(instantResultsItems.size());
                    for (InstantResultsItem instantResultsItem : instantResultsItems) {
                        listDepartmentList.add(instantResultsItem.getCode());
                    }
                }


                // With no options the arrow drawable is cleared, because a recycled view may still
                // show it from an earlier row.
                if (instantResultsItems == null || instantResultsItems.isEmpty()) {

                    TextView tvOtherParameters = holder.itemView.findViewById(R.id.tvOtherParameters1);

                    tvOtherParameters.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                } else {


                    TextView tvOtherParameters = holder.itemView.findViewById(R.id.tvOtherParameters1);

                    tvOtherParameters.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_arrow_down), null);

                    if (listDepartmentList != null) {

                        // Index 0 becomes a header: the parameter name with "*" when mandatory is
                        // 1, or null when there is no name. Each code therefore sits one place
                        // after its item in instantResultsItems.
                        listDepartmentList.add(0, (parametersItem != null && parametersItem.getName() != null) ? (new StringBuilder(parametersItem.getName()).append((parametersItem.getMandatory() != null && parametersItem.getMandatory() == 1) ? "*" : "").toString()) : null);
                    }


                    Ref.IntRef selection = new Ref.IntRef();
                    // The saved result code is looked up after the header is inserted. With codes
                    // A and B and resultCode "B", the list is [header, A, B] and the selection is
                    // 2. A code not in the list gives -1.
                    selection.element = listDepartmentList != null ? listDepartmentList.indexOf(parametersItem != null ? parametersItem.getResultCode() : null) : 0;
                    TextInputEditText edtOtherDetailSpinner = holder.itemView.findViewById(R.id.edtOtherDetail);
                    // The text field stays disabled unless a saved code is found in the options.
                    edtOtherDetailSpinner.setEnabled(false);


                    List<String> bcOtherParametersData = listDepartmentList != null ? listDepartmentList : Collections.<String>emptyList();
                    ArrayAdapter adapter = new ArrayAdapter(holder.itemView.getContext(), R.layout.list_item_discount_type, R.id.tvDiscountType, bcOtherParametersData);
                    AppCompatSpinner spnrLmpDate = holder.itemView.findViewById(R.id.spnrOtherParameters1);

                    spnrLmpDate.setAdapter(adapter);
                    // The IntRef holder lets the listener and this method share one selection
                    // value instead of a copy.
                    spnrLmpDate.setOnItemSelectedListener(new SpinnerItemSelectedListener(editTextHolder, adapter, listDepartmentList, selection, instantResultsItems, parametersItem));

                    // When the code is found, the spinner is preset to it and the text field is
                    // enabled again. With -1 the spinner keeps its default position.
                    if (selection.element != -1) {
                        spnrLmpDate.setSelection(selection.element);
                        ((TextInputEditText) holder.itemView.findViewById(R.id.edtOtherDetail)).setEnabled(true);


                    }

                }


                ParametersItem parametersItemFinal = getItemAt(holder.getAdapterPosition());

                if (parametersItemFinal != null) {
                    TextInputEditText edtOtherDetail1 = holder.itemView.findViewById(R.id.edtOtherDetail);
                    // The tag holds whichever watcher the last bind attached to this field.
                    Object previousWatcher = edtOtherDetail1.getTag();
                    if (previousWatcher != null) {
                        // The old watcher must be removed before setText; otherwise the new row's
                        // text would be delivered to a watcher built for a different parameter.
                        edtOtherDetail1.removeTextChangedListener((TextWatcher) previousWatcher);
                    }

                    edtOtherDetail1.setText(parametersItemFinal.getResult() != null ? StringsKt.trim(parametersItemFinal.getResult()).toString() : null);
                    TextInputLayout tilParamTestName = holder.itemView.findViewById(R.id.tilOtherDetail);

                    StringBuilder hintValue = new StringBuilder();
                    hintValue.append(parametersItemFinal.getMandatory() != null && parametersItemFinal.getMandatory() == 1 ? "*" : "");
                    // The hint starts as "*" when mandatory, then the name and the unit label; an
                    // absent unit is treated as 0, which has no label.
                    hintValue.append(parametersItemFinal.getName()).append(" ").append(getUnitLabel(parametersItemFinal.getMeasurementUnit() != null ? parametersItemFinal.getMeasurementUnit() : 0));
                    Ref.FloatRef min = new Ref.FloatRef();
                    min.element = 0.0F;
                    Ref.FloatRef max = new Ref.FloatRef();
                    max.element = 0.0F;
                    // Float.parseFloat throws on text that is not a number. A bound appears in the
                    // hint only when it is above 0.
                    if (parametersItemFinal.getMinValue() != null && parametersItemFinal.getMinValue().isEmpty() != true) {
                        min.element = Float.parseFloat(parametersItemFinal.getMinValue());
                        if (min.element > 0) {
                            hintValue.append("[ ").append(min.element);
                        }
                    }
                    if (parametersItemFinal.getMaxValue() != null && parametersItemFinal.getMaxValue().isEmpty() != true) {
                        max.element = Float.parseFloat(parametersItemFinal.getMaxValue());
                        // With min 10 and max 20 the hint ends "[ 10.0 - 20.0 ]". Max 20 alone
                        // gives "[ 0 - 20.0 ]", and min 5 with max 0 gives "[ 5.0 min]".
                        hintValue.append(min.element > 0 && max.element > 0 ? " - " + max.element + " ]" : max.element > 0 ? "[ 0 - " + max.element + " ]" : min.element > 0 ? " min]" : "");
                    }

                    tilParamTestName.setHint(hintValue.toString());

                    TextInputEditText edtOtherDetails = holder.itemView.findViewById(R.id.edtOtherDetail);

                    // A dpsStarlims of exactly 0 gives decimal number input; null or any other
                    // value gives plain text.
                    int inputTypeReg = parametersItemFinal.getDpsStarlims() == null || parametersItemFinal.getDpsStarlims() != 0 ? android.text.InputType.TYPE_CLASS_TEXT : android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL;

                    edtOtherDetails.setInputType(inputTypeReg);

                    // An SRFID parameter gets a 13-character limit, digits-only input and its own
                    // watcher, overriding the input type chosen above.
                    if (Objects.equals(parametersItemFinal.getParameterId(), "SRFID")) {
                        TextInputLayout tilParamTestName1 = holder.itemView.findViewById(R.id.tilOtherDetail);

                        tilParamTestName1.setHint(hintValue.toString());

                        TextInputEditText edtOtherDetailFilter = holder.itemView.findViewById(R.id.edtOtherDetail);
                        edtOtherDetailFilter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});

                        TextInputEditText edtOtherDetails1 = holder.itemView.findViewById(R.id.edtOtherDetail);

                        edtOtherDetails1.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                        MaxLengthTextWatcher maxLengthTextWatcher = new MaxLengthTextWatcher(parametersItemFinal, editTextHolder);
                        TextInputEditText edtOtherDetail4 = holder.itemView.findViewById(R.id.edtOtherDetail);

                        edtOtherDetail4.setTag(maxLengthTextWatcher);

                        ((TextInputEditText) holder.itemView.findViewById(R.id.edtOtherDetail)).addTextChangedListener(maxLengthTextWatcher);
                    } else {
                        // The range watcher is used only for numeric parameters (dpsStarlims 0)
                        // that either have validateChecklist 1 or have a positive min or max. It
                        // receives the min and max holders read above.
                        if (parametersItemFinal.getDpsStarlims() != null && parametersItemFinal.getDpsStarlims() == 0 && ((parametersItemFinal.getValidateChecklist() != null && parametersItemFinal.getValidateChecklist() == 1) || min.element > 0 || max.element > 0)) {
                            RangeValidationWatcher rangeValidationWatcher = new RangeValidationWatcher(min, max, parametersItemFinal, editTextHolder);

                            TextInputEditText edtOtherDetail3 = holder.itemView.findViewById(R.id.edtOtherDetail);
                            edtOtherDetail3.setTag(rangeValidationWatcher);
                            ((TextInputEditText) holder.itemView.findViewById(R.id.edtOtherDetail)).addTextChangedListener(rangeValidationWatcher);

                            ParametersItem parametersItemRange = getItemAt(holder.getAdapterPosition());
                            Log.v("OtherParameters", String.valueOf(parametersItemRange != null ? parametersItemRange.getResult() : null));
                        } else {
                            // Every other parameter gets the plain result watcher.
                            ResultTextWatcher resultTextWatcher = new ResultTextWatcher(parametersItemFinal, editTextHolder);

                            TextInputEditText edtOtherDetail2 = holder.itemView.findViewById(R.id.edtOtherDetail);
                            edtOtherDetail2.setTag(resultTextWatcher);
                            ((TextInputEditText) holder.itemView.findViewById(R.id.edtOtherDetail)).addTextChangedListener(resultTextWatcher);
                        }
                    }

                }

                ParametersItem parametersItemLog = getItemAt(holder.getAdapterPosition());
                Log.v("OtherParameters", String.valueOf(parametersItemLog != null ? parametersItemLog.getResult() : null));
            } else {

                ParametersItem parametersItemSubItem = getItemAt(holder.getAdapterPosition());
                if (parametersItemSubItem != null) {
                    TextInputLayout tilParamTestName = holder.itemView.findViewById(R.id.tilOtherDetail);

                    StringBuilder hintValue = new StringBuilder();
                    hintValue.append(parametersItemSubItem.getMandatory() != null && parametersItemSubItem.getMandatory() == 1 ? "*" : "");
                    hintValue.append(parametersItemSubItem.getName()).append(" ").append(getUnitLabel(parametersItemSubItem.getMeasurementUnit() != null ? parametersItemSubItem.getMeasurementUnit() : 0));
                    // Local floats serve here because no watcher needs to receive the bounds.
                    float min = 0;
                    float max = 0;
                    if (parametersItemSubItem.getMinValue() != null && parametersItemSubItem.getMinValue().isEmpty() != true) {
                        min = Float.parseFloat(parametersItemSubItem.getMinValue());
                        if (min > 0) {
                            hintValue.append("[ ").append(min);
                        }
                    }
                    if (parametersItemSubItem.getMaxValue() != null && parametersItemSubItem.getMaxValue().isEmpty() != true) {
                        max = Float.parseFloat(parametersItemSubItem.getMaxValue());
                        hintValue.append(min > 0 && max > 0 ? " - " + max + " ]" : max > 0 ? "[ 0 - " + max + " ]" : min > 0 ? " min]" : "");
                    }

                    tilParamTestName.setHint(hintValue.toString());

                }
                ParametersItem parametersItemss = getItemAt(holder.getAdapterPosition());
                Log.v("OtherParameters", String.valueOf(parametersItemss != null ? parametersItemss.getResult() : null));
                TextInputEditText edtOtherDetail3 = holder.itemView.findViewById(R.id.edtOtherDetail);

                // The old watcher is removed and not replaced, so setting the text below reaches
                // no watcher from an earlier bind.
                Object tag = edtOtherDetail3.getTag();
                if (tag != null) {
                    TextInputEditText edtOtherDetail2 = holder.itemView.findViewById(R.id.edtOtherDetail);
                    edtOtherDetail2.removeTextChangedListener(((TextWatcher) tag));
                }

                TextInputEditText edtOtherDetail2 = holder.itemView.findViewById(R.id.edtOtherDetail);

                // Reads the item fetched near the start of binding, the same position as
                // parametersItemSubItem.
                edtOtherDetail2.setText(parametersItem != null && parametersItem.getResult() != null ? StringsKt.trim(parametersItem.getResult()).toString() : null);
                TextView tvOtherParametersResult = holder.itemView.findViewById(R.id.tvOtherParameters1);
                // Shows the saved result code, or the parameter name when there is none.
                tvOtherParametersResult.setText(parametersItem != null && parametersItem.getResultCode() != null ? parametersItem.getResultCode() : parametersItem != null ? parametersItem.getName() : null);

                final AppCompatSpinner spnrLmpDate = holder.itemView.findViewById(R.id.spnrOtherParameters1);
                spnrLmpDate.setEnabled(false);
            }
        } else if (holder instanceof SpinnerViewHolder) {
            final ParametersItem parametersItem = getItemAt(holder.getAdapterPosition());
            if (parametersItem != null) {
                TextView tvTestName = holder.itemView.findViewById(R.id.tvTestName);
                ParametersItem parametersItemss = getItemAt(holder.getAdapterPosition());
                tvTestName.setText(parametersItemss != null ? parametersItemss.getItemId() : null);

                TextView tvOtherParameters = holder.itemView.findViewById(R.id.tvOtherParameters);
                // An empty or null LMP date shows the placeholder text. Otherwise the stored
                // timestamp is reformatted from the first pattern to the yyyy-MM-dd form.
                String text = TextUtils.isEmpty(parametersItem.getLmpDate()) ? "Select LMP Date*" : DateHelper.INSTANCE.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd", parametersItem.getLmpDate() != null ? parametersItem.getLmpDate() : "");
                tvOtherParameters.setText(text);
            }


        }

    }

    /**
     * -1 is RecyclerView's NO_POSITION, returned for a holder not bound to any position, and maps
     * to null. Any other out-of-range index makes the list throw.
     */
    public final ParametersItem getItemAt(int position) {
        if (position == -1) {
            return null;
        }
        return parametersItems.get(position);
    }

    /**
     * Maps the measurement-unit code to its hint suffix: 1, 2 and 3 give kilograms, centimetres
     * and millilitres, and any other code, including 0 for a missing unit, gives an empty string.
     */
    public final String getUnitLabel(int texts) {
        switch (texts) {
            case 1: {
                return "( Kg )";
            }
            case 2: {
                return "( Cm )";
            }
            case 3: {
                return "( Ml )";
            }
            default: {
                return "";
            }
        }
    }

    @Override
    public int getItemCount() {
        return parametersItems.size();
    }


    public final class EditTextViewHolder extends RecyclerView.ViewHolder {
        public EditTextViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * The click listener is set once, when the holder is created, and reads the holder's current
     * adapter position on each click. This means the same listener stays correct after the view is
     * rebound to other rows.
     */
    public final class SpinnerViewHolder extends RecyclerView.ViewHolder {
        public SpinnerViewHolder(View itemView) {
            super(itemView);
            LinearLayout spinnerLyt = itemView.findViewById(R.id.spinnerLyt);

            spinnerLyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Clicks are ignored outside viewMode 1 and when the position no longer
                    // resolves to an item.
                    if (OtherParamsAdapter.this.viewMode == 1) {
                        ParametersItem item = OtherParamsAdapter.this.getItemAt(getAdapterPosition());
                        if (item != null) {
                            // Null day bounds are sent as 0, followed by the clicked row's
                            // position.
                            rangeCallback.invoke(
                                    item.getFromDays() != null ? item.getFromDays() : 0,
                                    item.getToDays() != null ? item.getToDays() : 0,
                                    getAdapterPosition()
                            );
                        }
                    }
                }
            });
        }
    }
}
