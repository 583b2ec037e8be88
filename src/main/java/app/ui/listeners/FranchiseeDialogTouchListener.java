/*
 * Touch listener for a field in NewPickUpFragment that opens a CorporateSearchFragment when the
 * touch lifts. The dialog gets the fragment's franchisee data as its "franchiseData" argument. Its
 * onItemSelected callback stores the chosen CorporateItem in the fragment's corporate handler and
 * copies the invoice account into the handler's validation text. It puts the company name into the
 * company-name field and closes the dialog. Every touch is consumed, so the field never handles it
 * itself.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.corporate.CorporateItem;
import com.peldevex.phlebo.network.response.franchisee.FranchiseeData;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.fragments.CorporateSearchFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FranchiseeDialogTouchListener implements View.OnTouchListener {
    public final NewPickUpFragment fragment;

    public FranchiseeDialogTouchListener(NewPickUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullExpressionValue(event, "event");
        // Only ACTION_UP (1) opens the dialog; if the fragment is detached from its activity or
        // has no fragment manager, nothing happens.
        if (event.getAction() == 1) {
            FragmentActivity fragmentActivity = fragment.getActivity();
            if (fragmentActivity != null) {
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    final FragmentManager fragmentManager2 = fragmentManager;
                    FranchiseeData franchiseeCode = fragment.franchiseeData;
                    CorporateSearchFragment searchFragment = new CorporateSearchFragment();
                    Bundle args = new Bundle();
                    // The franchisee data travels as a Parcelable argument under "franchiseData";
                    // if the fragment has none yet, null is put as is.
                    args.putParcelable("franchiseData", franchiseeCode);
                    searchFragment.setArguments(args);
                    final CorporateSearchFragment corporateSearchFragment = searchFragment;
                    Function1<? super CorporateItem, Unit> function1 = new Function1<CorporateItem, Unit>() {

                        @Override
                        public Unit invoke(CorporateItem p1) {
                            CorporateItem company = (CorporateItem) p1;
                            Intrinsics.checkNotNullParameter(company, "company");
                            NewPickUpFragment.CorporateHandler corporateHandler = fragment.corporateHandler;
                            // The handler is a late-initialised property; if it was never set,
                            // selecting a company throws UninitializedPropertyAccessException
                            // instead of dropping the choice.
                            if (corporateHandler == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mCorporateHandler");
                                throw null;
                            }
                            corporateHandler.corporateItem = company;
                            String invoiceAccount = company.getInvoiceAccount();
                            // A company without an invoice account gives an empty validation text,
                            // because the handler's property is checked as non-null on assignment.
                            if (invoiceAccount == null) {
                                invoiceAccount = "";
                            }
                            Intrinsics.checkNotNullParameter(invoiceAccount, "<set-?>");
                            corporateHandler.validationText = invoiceAccount;
                            TextInputEditText edtCompanyName = (TextInputEditText) fragment.findCachedView(R.id.edtNewPickUpCompanyName);
                            if (edtCompanyName != null) {
                                edtCompanyName.setText(company.getName());
                            }
                            corporateSearchFragment.dismiss();
                            return Unit.INSTANCE;
                        }
                    };
                    Intrinsics.checkNotNullParameter(function1, "<set-?>");
                    // The callback is attached before show, so it is in place by the time any
                    // selection can be made.
                    corporateSearchFragment.onItemSelected = function1;
                    corporateSearchFragment.show(fragmentManager2, CorporateSearchFragment.class.getSimpleName());

                }
            }

        }

        // Returning true consumes down and move events as well as the lift, so the field gets none
        // of them.
        return true;
    }
}
