/*
 * Lists family members as selectable rows and reports each tap on a row to an IntPairListener.
 * Binding turns a patient's numeric gender and patient type into labels by matching the number, as
 * decimal text, against the configValue of the two ConfigEntity lists. It also builds the display
 * name from whichever name parts are present and reformats the date of birth. Selection is held in
 * one index, selectedPosition, shared by every holder through getAdapter. A tap flips the row's
 * checkbox, updates selectedPosition and unselectedPosition, and reports both, while binding
 * checks a row's box only when its position equals selectedPosition.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.IntPairListener;
import app.prefs.DateHelper;
import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.ConfigEntity;
import com.peldevex.phlebo.network.response.patient.PatientItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PatientAdapter extends RecyclerView.Adapter<PatientAdapter.PatientViewHolder> {
    /**
     * Receives (selectedPosition, unselectedPosition) after every tap on a row.
     */
    public IntPairListener listener;
    public ArrayList<ConfigEntity> patientTypeConfigs;
    public ArrayList<PatientItem> patients;

    /**
     * Position of the row most recently unchecked by a tap, or -1 when the last tap checked a row.
     */
    public int unselectedPosition;
    /**
     * Position of the checked row, or -1 when the last tap unchecked one; only this value decides
     * which boxes onBindViewHolder checks.
     */
    public int selectedPosition;
    public ArrayList<ConfigEntity> genderConfigs;

    
    public final class PatientViewHolder extends RecyclerView.ViewHolder {
        public PatientViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            ((LinearLayout) this.itemView.findViewById(R.id.lytFamilyMemberDetails)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    CheckBox checkBox = (CheckBox) PatientViewHolder.this.itemView.findViewById(R.id.cbFamilyMemberSelection);
                    Intrinsics.checkNotNullExpressionValue(checkBox, "itemView.cbFamilyMemberSelection");
                    // The listener sits on the details layout, not on the checkbox, and reads the
                    // box's state to decide which way to toggle. Tapping a checked row 2 clears
                    // the box, sets unselectedPosition to 2 and selectedPosition to -1, and the
                    // listener gets (-1, 2).
                    if (checkBox.isChecked()) {
                        CheckBox checkBox2 = (CheckBox) PatientViewHolder.this.itemView.findViewById(R.id.cbFamilyMemberSelection);
                        Intrinsics.checkNotNullExpressionValue(checkBox2, "itemView.cbFamilyMemberSelection");
                        checkBox2.setChecked(false);
                        PatientViewHolder.this.getAdapter().unselectedPosition = PatientViewHolder.this.getAdapterPosition();
                        PatientAdapter.this.selectedPosition = -1;
                    } else {
                        CheckBox checkBox3 = (CheckBox) PatientViewHolder.this.itemView.findViewById(R.id.cbFamilyMemberSelection);
                        Intrinsics.checkNotNullExpressionValue(checkBox3, "itemView.cbFamilyMemberSelection");
                        checkBox3.setChecked(true);
                        PatientViewHolder.this.getAdapter().selectedPosition = PatientViewHolder.this.getAdapterPosition();
                        PatientAdapter.this.unselectedPosition = -1;
                    }
                    PatientAdapter.this.listener.onRangeChanged(PatientAdapter.this.selectedPosition, PatientAdapter.this.unselectedPosition);
                }
            });
        }

        
        public final PatientAdapter getAdapter() {
            return PatientAdapter.this;
        }
    }

    public PatientAdapter(ArrayList<PatientItem> mPatientsList, ArrayList<ConfigEntity> mGenderConfigList, ArrayList<ConfigEntity> mPatientTypeConfigList, IntPairListener mIOnFamilyMemberSelectionListener) {
        Intrinsics.checkNotNullParameter(mPatientsList, "mPatientsList");
        Intrinsics.checkNotNullParameter(mGenderConfigList, "mGenderConfigList");
        Intrinsics.checkNotNullParameter(mPatientTypeConfigList, "mPatientTypeConfigList");
        Intrinsics.checkNotNullParameter(mIOnFamilyMemberSelectionListener, "mIOnFamilyMemberSelectionListener");
        this.patients = mPatientsList;
        this.genderConfigs = mGenderConfigList;
        this.patientTypeConfigs = mPatientTypeConfigList;
        this.listener = mIOnFamilyMemberSelectionListener;
        // Both start at -1, so no row is checked on first bind.
        this.selectedPosition = -1;
        this.unselectedPosition = -1;
    }

    @Override
    public PatientAdapter.PatientViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_family_member, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new PatientViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PatientAdapter.PatientViewHolder patientViewHolder, int i) {
        Intrinsics.checkNotNullParameter(patientViewHolder, "holder");
        // Indexes patients by the holder's adapter position rather than by the i argument.
        PatientItem patientItem = patientViewHolder.getAdapter().patients.get(patientViewHolder.getAdapterPosition());
        Number gender = patientItem.getGender();
        String patientTypeLabel = "";
        String genderLabel = "";
        // A null gender leaves the label empty. The loop stops at the first config whose
        // configValue equals the gender's int as text, so gender 2 matches "2"; if that config's
        // label is null, the label stays "".
        if (gender != null) {
            Iterator<ConfigEntity> it = patientViewHolder.getAdapter().genderConfigs.iterator();
            while (it.hasNext()) {
                ConfigEntity next = it.next();
                if (next.getConfigValue().equals(String.valueOf(gender.intValue()))) {
                    String configLabel = next.getConfigLabel();
                    if (configLabel != null) {
                        genderLabel = configLabel;
                    }
                    break;
                }
            }
        }
        Number patientType = patientItem.getPatientType();
        // Same lookup against patientTypeConfigs; a null type or no match leaves the label "".
        if (patientType != null) {
            Iterator<ConfigEntity> typeIterator = patientViewHolder.getAdapter().patientTypeConfigs.iterator();
            while (typeIterator.hasNext()) {
                ConfigEntity next2 = typeIterator.next();
                if (next2.getConfigValue().equals(String.valueOf(patientType.intValue()))) {
                    String configLabel = next2.getConfigLabel();
                    if (configLabel != null) {
                        patientTypeLabel = configLabel;
                    }
                    break;
                }
            }
        }
        // The name shows first, middle and last when all three are present, and first and last
        // when there is no middle name. It shows the first name alone when there is no last name.
        // Whenever the first name is empty it shows the last name alone, whatever the middle name
        // holds.
        if (!TextUtils.isEmpty(patientItem.getFirstName())) {
            if (!TextUtils.isEmpty(patientItem.getLastName())) {
                if (!TextUtils.isEmpty(patientItem.getMiddleName())) {
                    TextView textView = (TextView) patientViewHolder.itemView.findViewById(R.id.tvFamilyMemberName);
                    StringBuilder sb = new StringBuilder();
                    sb.append(AppTextUtils.concat(AppTextUtils.newBuilderFromString(Intrinsics.stringPlus(patientItem.getFirstName(), " ")).append(patientItem.getMiddleName()).toString(), " "));
                    sb.append(patientItem.getLastName());
                    textView.setText(sb.toString());
                } else {
                    TextView nameView = (TextView) patientViewHolder.itemView.findViewById(R.id.tvFamilyMemberName);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(Intrinsics.stringPlus(patientItem.getFirstName(), " "));
                    sb2.append(patientItem.getLastName());
                    nameView.setText(sb2.toString());
                }
            } else {
                ((TextView) patientViewHolder.itemView.findViewById(R.id.tvFamilyMemberName)).setText(patientItem.getFirstName());
            }
        } else {
            ((TextView) patientViewHolder.itemView.findViewById(R.id.tvFamilyMemberName)).setText(patientItem.getLastName());
        }
        TextView genderView = (TextView) patientViewHolder.itemView.findViewById(R.id.tvFamilyMemberGender);
        Intrinsics.checkNotNullExpressionValue(genderView, "itemView.tvFamilyMemberGender");
        genderView.setText(genderLabel);
        TextView patientTypeView = (TextView) patientViewHolder.itemView.findViewById(R.id.tvFamilyMemberPatientType);
        Intrinsics.checkNotNullExpressionValue(patientTypeView, "itemView.tvFamilyMemberPatientType");
        patientTypeView.setText(patientTypeLabel);
        String dob = patientItem.getDob();
        if (dob != null) {
            DateHelper.calculateYearDifference(dob);
        }
        TextView relationView = (TextView) patientViewHolder.itemView.findViewById(R.id.tvFamilyMemberRelation);
        Intrinsics.checkNotNullExpressionValue(relationView, "itemView.tvFamilyMemberRelation");
        relationView.setText(patientItem.getRelationType());
        // A null offline flag counts as not offline. Offline records use the date-only pattern and
        // all others use the timestamp pattern; DateHelper.convertDateFormat receives the chosen
        // pattern along with dd/MM/yyyy.
        String dobFormat = Intrinsics.areEqual(patientItem.getOffline(), Boolean.TRUE) ? "yyyy-MM-dd" : "yyyy-MM-dd'T'hh:mm:ss.SSS'Z'";
        // A null or empty date of birth shows "--" in the age field instead.
        if (!TextUtils.isEmpty(patientItem.getDob())) {
            TextView ageView = (TextView) patientViewHolder.itemView.findViewById(R.id.tvFamilyMemberAge);
            Intrinsics.checkNotNullExpressionValue(ageView, "itemView.tvFamilyMemberAge");
            String dobValue = patientItem.getDob();
            ageView.setText(dobValue != null ? DateHelper.convertDateFormat(dobFormat, "dd/MM/yyyy", dobValue) : null);
        } else {
            TextView emptyAgeView = (TextView) patientViewHolder.itemView.findViewById(R.id.tvFamilyMemberAge);
            Intrinsics.checkNotNullExpressionValue(emptyAgeView, "itemView.tvFamilyMemberAge");
            emptyAgeView.setText("--");
        }
        CheckBox checkBox = (CheckBox) patientViewHolder.itemView.findViewById(R.id.cbFamilyMemberSelection);
        Intrinsics.checkNotNullExpressionValue(checkBox, "itemView.cbFamilyMemberSelection");
        // A row is checked exactly when its position equals selectedPosition, so at most one row
        // appears checked once rows are rebound.
        checkBox.setChecked(patientViewHolder.getAdapter().selectedPosition == patientViewHolder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return this.patients.size();
    }
}
