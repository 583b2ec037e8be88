/*
 * Default patient-type callback that ignores the ConfigEntity and returns Unit;
 * PatientTypeFragment holds it until a caller assigns its own.
 */
package app.ui.fragments;

import com.peldevex.phlebo.database.ConfigEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PatientTypeNoOpCallback extends Lambda<Unit> implements Function1<ConfigEntity, Unit> {
    public static final PatientTypeNoOpCallback instance = new PatientTypeNoOpCallback();

    public PatientTypeNoOpCallback() {
        // Arity 1, for the one argument.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ConfigEntity configEntity) {
        return Unit.INSTANCE;
    }
}
