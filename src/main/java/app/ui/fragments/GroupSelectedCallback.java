/*
 * Handles a pick in the discount group dialog: stores the chosen group on the fragment, shows its
 * name in the group field and then closes the dialog.
 */
package app.ui.fragments;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.discount.discountGroup.ResultItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupSelectedCallback extends Lambda<Unit> implements Function1<ResultItem, Unit> {
    public final DiscountGroupFragment groupDialog;
    public final OtherDiscountFragment fragment;

    @Override
    public Unit invoke(ResultItem it) {
        // A null item throws here, before any fragment state changes.
        Intrinsics.checkNotNullParameter(it, "resultItem");
        this.fragment.selectedGroup = it;
        ((TextInputEditText) this.fragment.findViewCached(R.id.edtOtherDiscountGroup)).setText((CharSequence) String.valueOf(it.getName()));
        this.groupDialog.dismiss();
        return Unit.INSTANCE;
    }

    public GroupSelectedCallback(DiscountGroupFragment groupDialog, OtherDiscountFragment fragment) {
        // Arity 1 matches the single ResultItem argument taken by invoke.
        super(1);
        this.groupDialog = groupDialog;
        this.fragment = fragment;
    }
}
