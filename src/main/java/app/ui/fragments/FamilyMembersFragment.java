/*
 * Lets the user pick a family member from a list or ask to add a new one. The PatientAdapter,
 * built in the constructor with this fragment as its listener, reports row choices through
 * onRangeChanged. That method stores the positions, toggles the add link and redraws the list.
 * onClick then reads the stored positions: Proceed hands the chosen PatientItem to
 * onPatientSelected, and Add calls onAddMemberClicked with true. Both call dismiss afterwards.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.IntPairListener;
import app.ui.adapter.PatientAdapter;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.ConfigEntity;
import com.peldevex.phlebo.network.response.patient.PatientItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FamilyMembersFragment extends BaseFragment implements View.OnClickListener, IntPairListener {
    public PatientAdapter familyAdapter;
    /**
     * Row index the adapter reports as highlightedPosition; -1 until it reports one.
     */
    public int highlightedPosition;
    public ArrayList<PatientItem> patients;
    public Function1<? super Boolean, Unit> onAddMemberClicked;
    public  Function1<? super PatientItem, Unit> onPatientSelected;
    public  ArrayList<ConfigEntity> mGenderConfigList;
    public ArrayList<ConfigEntity> mPatientTypeConfigList;
    /**
     * Row index of the current choice, -1 when none; onClick uses it to index patients.
     */
    public int selectedPosition;


    /**
     * Adapter callback with the chosen selectedPosition and the highlightedPosition. Any choice
     * disables the add link and dims it to 30% opacity; -1 re-enables it at full opacity.
     */
    @Override
    public void onRangeChanged(int selectedPosition, int highlightedPosition) {
        TextView textView;
        float f;
        TextView addMemberLink;
        if (selectedPosition != -1) {
            View view = getView();
            if (!(view == null || (addMemberLink = (TextView) view.findViewById(R.id.tvAddFamilyMember)) == null)) {
                addMemberLink.setEnabled(false);
            }
            View view2 = getView();
            if (view2 != null) {
                textView = (TextView) view2.findViewById(R.id.tvAddFamilyMember);
                if (textView != null) {
                    f = 0.3f;
                    textView.setAlpha(f);
                }
            }
        } else {
           View view3 = getView();
            if (!(view3 == null || (addMemberLink = (TextView) view3.findViewById(R.id.tvAddFamilyMember)) == null)) {
                addMemberLink.setEnabled(true);
            }
            View view4 = getView();
            if (view4 != null) {
                textView = (TextView) view4.findViewById(R.id.tvAddFamilyMember);
                if (textView != null) {
                    f = 1.0f;
                    textView.setAlpha(f);
                }
            }
        }
        // Stored for onClick, which compares both positions when Proceed is tapped.
        this.selectedPosition = selectedPosition;
        this.highlightedPosition = highlightedPosition;
        // Rebinds every row so the list reflects the new positions.
        this.familyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    // android.view.View.OnClickListener
    public void onClick(View view) {
        Function1<? super PatientItem, Unit> function1;
        if (view != null) {
            int id = view.getId();
            // Any view other than the two links is ignored.
            if (id != R.id.tvAddFamilyMember) {
                if (id != R.id.tvProceed) {
                    return;
                }
                // With a choice made, the callback runs only when the chosen row differs from the
                // highlighted one, and the fragment is dismissed either way. With selected 2 and
                // highlighted 0, patients[2] is passed. With selected 1 and highlighted 1, nothing
                // is passed.
                if (this.selectedPosition != -1) {
                    int i = this.highlightedPosition;
                    if (this.selectedPosition != i) {
                        function1 = this.onPatientSelected;
                        function1.invoke(this.patients.get(this.selectedPosition));
                    }
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT; the fragment stays open so the user can
                    // still choose.
                    Toast.makeText(getActivity(), "Please select a family member to proceed.", 0).show();
                    return;
                }
                dismiss();
                return;
            }
            // Add passes true and dismisses without reading any selection.
            this.onAddMemberClicked.invoke(Boolean.TRUE);
            dismiss();
        }
    }

    public FamilyMembersFragment() {
        // The no-argument form, which the framework uses when it recreates a fragment, starts with
        // empty lists, so a recreated instance shows no members.
        this(new ArrayList<PatientItem>(), new ArrayList<ConfigEntity>(), new ArrayList<ConfigEntity>());
    }

    public FamilyMembersFragment(ArrayList<PatientItem> patients, ArrayList<ConfigEntity> genderConfigs, ArrayList<ConfigEntity> patientTypeConfigs) {
        this.patients = patients;
        this.mGenderConfigList = genderConfigs;
        this.mPatientTypeConfigList = patientTypeConfigs;
        // Passing this lets the adapter call onRangeChanged when a row is chosen.
        this.familyAdapter = new PatientAdapter(patients, genderConfigs, patientTypeConfigs, this);
        // Both start at -1, so tapping Proceed before any choice shows the toast.
        this.selectedPosition = -1;
        this.highlightedPosition = -1;
        // No-op defaults keep the invoke calls in onClick from hitting null before callers assign
        // their own.
        this.onPatientSelected = FamilyMembersNoOpPatientCallback.instance;
        this.onAddMemberClicked = FamilyMembersNoOpBoolCallback.instance;
    }

    @Override
    // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        setupShowListener();
        return layoutInflater.inflate( R.layout.fragment_family_members_list, viewGroup, false);
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((TextView) view.findViewById(R.id.tvProceed)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvAddFamilyMember)).setOnClickListener(this);
        // Attaches the adapter built in the constructor, so a recreated view reuses the same
        // adapter and its data.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvFamilyMemberList);
        recyclerView.setAdapter(this.familyAdapter);
    }
}
