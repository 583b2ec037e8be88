/*
 * Default patient-selection callback that ignores the PatientItem and returns Unit, so
 * FamilyMembersFragment has something to call on Proceed before a caller assigns one.
 */
package app.ui.fragments;

import com.peldevex.phlebo.network.response.patient.PatientItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FamilyMembersNoOpPatientCallback extends Lambda<Unit> implements Function1<PatientItem, Unit> {
    public static final FamilyMembersNoOpPatientCallback instance = new FamilyMembersNoOpPatientCallback();

    public FamilyMembersNoOpPatientCallback() {
        // Declares arity 1, one argument.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(PatientItem patientItem) {
        return Unit.INSTANCE;
    }
}
