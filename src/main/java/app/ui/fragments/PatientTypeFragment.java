/*
 * Lets the user choose a patient type from a list of config entries and reports the choice through
 * onTypeSelected. Tapping a new row in PatientTypeAdapter reports it and dismisses at once. The
 * Validate button reports selectedConfig directly, except for the type that needs an employee id.
 * For that type it sends the id through a PhleboPresenter with request code 1001 and reports only
 * when onSuccess sees that code. Views are found through findCachedView, whose cache is cleared
 * when the view is destroyed.
 */
package app.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.network.callback.PhleboPresenter;
import app.network.callback.Presenter;
import app.network.callback.ResponseListener;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.ConfigEntity;
import com.peldevex.phlebo.location.LplLocationService;
import com.peldevex.phlebo.network.request.PatientTypeAttributes;
import com.peldevex.phlebo.network.request.PatientTypeDiscountRequest;
import com.peldevex.phlebo.network.response.ErrorResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PatientTypeFragment extends BasePresenterFragment implements View.OnClickListener, ResponseListener {
    /**
     * Rows shown by the adapter and indexed by its positions; the first entry becomes the choice
     * after a deselect.
     */
    public List<ConfigEntity> patientTypes;
    /**
     * Current choice, shared by the adapter's row clicks, onClick and onSuccess; null until a row
     * is tapped.
     */
    public ConfigEntity selectedConfig;
    public Function1<? super ConfigEntity, Unit> onTypeSelected;
    /**
     * Taken from the text box just before the validation request and kept after it.
     */
    public String employeeId;

    /**
     * Maps view ids to views found in the current view; filled by findCachedView.
     */
    public HashMap viewCache;

    /**
     * Returns the view with id viewId, looking it up once per view lifetime. Returns null before the
     * view exists. A missing id is stored as null and looked up again on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache so findCachedView does not hand back views from the destroyed layout.
        onViewDestroyed();
    }

    @Override
    public void onViewDestroyed() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onSuccess(Object obj, int i) {
        // Only the employee id check, sent with code 1001 from onClick, is handled; other codes
        // are ignored.
        if (i == 1001) {
            dismiss();
            LplLocationService.LocationListener.Utils.showShortToast(this, "Employee Id is validated");

            // The choice is reported only after the id is accepted.
            if (this.selectedConfig != null) {
                Function1<? super ConfigEntity, Unit> function1 = this.onTypeSelected;
                ConfigEntity configEntity = this.selectedConfig;
                function1.invoke(configEntity);
            }
        }
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Shows the error message without dismissing, so the id can be corrected and sent again.
        LplLocationService.LocationListener.Utils.showShortToast(this, errorResponse.getMessage());
    }

    @Override
    public Presenter createPresenter() {
        Context requireContext = requireContext();
        return new PhleboPresenter(this, requireContext);
    }

    @Override
    // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the Validate button acts.
        if (view == null || view.getId() != R.id.btnValidate) {
            return;
        }

        // Config value 3 marks the patient type that needs an employee id check
        boolean needsEmployeeId = false;
        if (this.selectedConfig != null) {
            ConfigEntity configEntity = this.selectedConfig;
            String configValue = configEntity.getConfigValue();
            // parseInt throws NumberFormatException if the stored value is not integer text; a
            // null value or any other number skips the id check.
            if (configValue != null && Integer.parseInt(configValue) == 3)
                needsEmployeeId = true;
        }

        // Without the id check, the current choice is reported if there is one, and the fragment
        // is dismissed.
        if (!needsEmployeeId) {
            if (this.selectedConfig != null) {
                Function1<? super ConfigEntity, Unit> function1 = this.onTypeSelected;
                ConfigEntity configEntity2 = this.selectedConfig;
                function1.invoke(configEntity2);
            }
            dismiss();
            return;
        }

        TextInputEditText textInputEditText = (TextInputEditText) findCachedView(R.id.edtNewPickUpId);
        CharSequence text = textInputEditText.getText();

        // An empty box stops here with a toast and sends nothing.
        if (text != null && text.length() == 0) {
            LplLocationService.LocationListener.Utils.showShortToast(this, "Please enter your Employee ID");
            return;
        }
        this.employeeId = String.valueOf(((TextInputEditText) findCachedView(R.id.edtNewPickUpId)).getText());

        PhleboPresenter presenter = (PhleboPresenter) getPresenter();
        // The first argument repeats the value 3 tested above, and the employee id goes in the
        // tenth slot. The fragment stays open until onSuccess dismisses it.
        PatientTypeAttributes patientTypeAttributes = new PatientTypeAttributes(3, null, null, null, null, null, null, null, null, this.employeeId, null, null);
        presenter.applyPatientTypeDiscount(new PatientTypeDiscountRequest(patientTypeAttributes), 1001);
    }

    @Override
    // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        setupShowListener();
        return layoutInflater.inflate(R.layout.fragment_patient_type, viewGroup, false);
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Each new view gets a fresh adapter, so its selectedPosition restarts at -1 while
        // selectedConfig keeps its earlier value.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rvPatientTypeList);

        recyclerView.setAdapter(new PatientTypeAdapter());
        ((RecyclerView) findCachedView(R.id.rvPatientTypeList)).addItemDecoration(new DividerItemDecoration(getContext(), 1));
        ((Button) findCachedView(R.id.btnValidate)).setOnClickListener(this);
    }

    public final class PatientTypeAdapter extends RecyclerView.Adapter<PatientTypeAdapter.PatientTypeViewHolder> {
        /**
         * Index of the highlighted row, -1 for none; it drives each row's selected state.
         */
        public int selectedPosition = -1;

        @Override
        // androidx.recyclerview.widget.RecyclerView$Adapter
        public int getItemCount() {
            // Reads the fragment's list on each call, so a list newly assigned to patientTypes
            // appears after the next notify.
            return PatientTypeFragment.this.patientTypes.size();
        }

        @Override
        // androidx.recyclerview.widget.RecyclerView$Adapter
        public void onBindViewHolder(PatientTypeViewHolder patientTypeViewHolder, int i) {
            PatientTypeViewHolder patientTypeViewHolder2 = patientTypeViewHolder;
            LinearLayout linearLayout = (LinearLayout) patientTypeViewHolder2.itemView.findViewById(R.id.lytPatientType);
            // Only the row at selectedPosition is marked selected; binding each row resets the
            // state of the others.
            linearLayout.setSelected(patientTypeViewHolder2.adapter().selectedPosition == patientTypeViewHolder2.getAdapterPosition());

            TextView textView = (TextView) patientTypeViewHolder2.itemView.findViewById(R.id.tvPatientType);
            // The label comes from the config entry at the holder's position.
            textView.setText((patientTypeViewHolder2.adapter().fragment()).patientTypes.get(patientTypeViewHolder2.getAdapterPosition()).getConfigLabel());
        }

        @Override
        // androidx.recyclerview.widget.RecyclerView$Adapter
        public PatientTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            View inflate = from.inflate(R.layout.list_item_patient_type, viewGroup, false);
            return new PatientTypeViewHolder(inflate);
        }

        private PatientTypeFragment fragment() {
            return PatientTypeFragment.this;
        }

        public final class PatientTypeViewHolder extends RecyclerView.ViewHolder {
            public PatientTypeViewHolder(View view) {
                super(view);
                LinearLayout linearLayout = (LinearLayout) this.itemView.findViewById(R.id.lytPatientType);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        // Ignores taps on a row whose position is not known, such as one being
                        // removed.
                        if (PatientTypeViewHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // A different row becomes the choice, is reported and dismisses the
                        // fragment, while tapping the chosen row again clears the highlight. For
                        // example, tapping row 2 sets selectedPosition to 2 and selectedConfig to
                        // entry 2. A second tap on row 2 sets -1 and entry 0.
                        if (PatientTypeViewHolder.this.adapter().selectedPosition != PatientTypeViewHolder.this.getAdapterPosition()) {
                            PatientTypeViewHolder.this.adapter().selectedPosition = PatientTypeViewHolder.this.getAdapterPosition();
                            PatientTypeFragment outerFragment = PatientTypeAdapter.this.outerFragment();
                            outerFragment.selectedConfig = outerFragment.patientTypes.get(PatientTypeAdapter.this.selectedPosition);
                            PatientTypeFragment fragment = PatientTypeFragment.this;
                            ConfigEntity configEntity = fragment.selectedConfig;
                            if (configEntity != null) {
                                fragment.onTypeSelected.invoke(configEntity);
                                PatientTypeFragment.this.dismiss();
                            }
                        } else {
                            // Deselecting falls back to the first patient type
                            PatientTypeFragment fragment = PatientTypeFragment.this;
                            fragment.selectedConfig = fragment.patientTypes.get(0);
                            PatientTypeAdapter.this.selectedPosition = -1;
                        }
                        // Redraws all rows so the selected state follows selectedPosition.
                        PatientTypeAdapter.this.notifyDataSetChanged();
                    }
                });
            }

            public final PatientTypeAdapter adapter() {
                return PatientTypeAdapter.this;
            }
        }

        public final PatientTypeFragment outerFragment() {
            return PatientTypeFragment.this;
        }
    }

    public PatientTypeFragment() {
        // The no-argument form starts with an empty type list, so the adapter shows no rows.
        this(new ArrayList<ConfigEntity>());
    }

    public PatientTypeFragment(List<ConfigEntity> list) {
        this.patientTypes = list;
        // A no-op default, so the invoke calls do not hit null before a caller sets its own.
        this.onTypeSelected = PatientTypeNoOpCallback.instance;
    }
}
