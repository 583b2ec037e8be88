/*
 * Default add-member callback that ignores its Boolean and returns Unit; FamilyMembersFragment
 * uses it until a caller sets its own.
 */
package app.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FamilyMembersNoOpBoolCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final FamilyMembersNoOpBoolCallback instance = new FamilyMembersNoOpBoolCallback();

    public FamilyMembersNoOpBoolCallback() {
        // Arity 1, for the single Boolean argument.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        return Unit.INSTANCE;
    }
}
