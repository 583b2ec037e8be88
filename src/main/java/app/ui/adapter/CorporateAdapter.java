/*
 * Lists corporate search results by name, and on a tap decides whether the current phlebo may pick
 * that corporate before passing it to onItemClick. Phlebos whose stored type is "Franchisee" may
 * pick a CGHS or CTL customer only when franchiseeData enables that scheme; a refused pick shows a
 * short toast instead. Both franchiseeData and corporateItems are set from outside and read at
 * bind or tap time.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PreferenceStore;
import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.corporate.CorporateItem;
import com.peldevex.phlebo.network.response.franchisee.FranchiseeData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter listing corporate search results (CGHS, CTL, etc.)
 */
public final class CorporateAdapter extends RecyclerView.Adapter {

    /**
     * While this is null, both scheme flags read as null, so a franchisee cannot pick any CGHS or
     * CTL customer.
     */
    public FranchiseeData franchiseeData;
    /**
     * Shared no-op handler that stays in place until a real one is assigned.
     */
    public Function1<? super CorporateItem, Unit> onItemClick = DefaultCorporateClickListener.INSTANCE;
    public List<CorporateItem> corporateItems;

    @Override
    public int getItemCount() {
        List<CorporateItem> CorporateList = corporateItems;
        return CorporateList != null ? CorporateList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CorporateViewHolder corporateViewHolder = (CorporateViewHolder) holder;
        Intrinsics.checkNotNullParameter(corporateViewHolder, "holder");

        CorporateItem corporateItem = null;
        List<CorporateItem> corporateItems = corporateViewHolder.outerAdapter().corporateItems;
        // Indexes with the holder's current adapter position instead of the position argument; a
        // null list or a null entry leaves the text untouched.
        if (corporateItems != null && (corporateItem = corporateItems.get(corporateViewHolder.getAdapterPosition())) != null) {
            View view = corporateViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView tvName = view.findViewById(R.id.text);
            Intrinsics.checkNotNullExpressionValue(tvName, "itemView.text");
            tvName.setText(corporateItem.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // inflate view & pass into CorporateViewHolder
        View viewItemResultCorporateSearch =
                AppTextUtils.inflateView(parent, R.layout.item_result_corporate_search, parent, false, "LayoutInflater.from(pare\u2026      false\n            )");
        return new CorporateViewHolder(viewItemResultCorporateSearch);
    }


    public final class CorporateViewHolder extends RecyclerView.ViewHolder {

        public CorporateViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    CorporateItem corporateItem = null;
                    List<CorporateItem> corporateItems = outerAdapter().corporateItems;
                    // Taps on a holder with no bound position are skipped, which leaves
                    // corporateItem null so nothing is delivered.
                    if (corporateItems != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        corporateItem = corporateItems.get(getAdapterPosition());
                    }
                    if (corporateItem != null) {
                        // Reuses the shared PreferenceStore, and creates and stores one first if
                        // none exists.
                        PreferenceStore preferences = PreferenceStore.instance;
                        if (preferences == null) {
                            preferences = new PreferenceStore(null);
                        }
                        PreferenceStore.instance = preferences;
                        Intrinsics.checkNotNull(preferences);

                        // franchisee phlebos may serve CGHS/CTL customers only where allowed
                        allowed:
                        if (Intrinsics.areEqual(preferences.getString("phleboType"), "Franchisee")) {
                            // "break allowed" jumps past the toast to the onItemClick call below.
                            // For example, a CGHS item with allowCorporateCghs 1 is delivered;
                            // with 0 or null it falls through to the CTL test, and if that also
                            // fails, to the toast.
                            Integer num = null;

                            // check whether CGHS corporate is allowed for selected customer
                            if (Intrinsics.areEqual(corporateItem.getCghsCustomer(), Boolean.TRUE)) {
                                FranchiseeData franchiseeData = CorporateAdapter.this.franchiseeData;
                                Integer allowCorporateCghs = franchiseeData != null ? franchiseeData.getAllowCorporateCghs() : null;
                                if (allowCorporateCghs != null && allowCorporateCghs.intValue() == 1) {
                                    break allowed;
                                }
                            }

                            // check whether CTL corporate is allowed for selected customer
                            if (Intrinsics.areEqual(corporateItem.getCtlCustomer(), Boolean.TRUE)) {
                                FranchiseeData franchiseeData2 = CorporateAdapter.this.franchiseeData;
                                if (franchiseeData2 != null) {
                                    num = franchiseeData2.getAllowCtl();
                                }
                                if (num != null && num.intValue() == 1) {
                                    break allowed;
                                }
                            }

                            // inform user that this customer may not be served
                            if (Intrinsics.areEqual(corporateItem.getCtlCustomer(), Boolean.TRUE) || Intrinsics.areEqual(corporateItem.getCghsCustomer(), Boolean.TRUE)) {
                                // Reached only when no enabled scheme matched; an item flagged
                                // with neither scheme skips this block and is delivered.
                                View view = CorporateViewHolder.this.itemView;
                                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                                // The duration 0 is Toast.LENGTH_SHORT.
                                Toast.makeText(view.getContext(), "Your are not allowed to serve this patient", 0).show();
                                return;
                            }
                        }
                        // Reached on every non-franchisee tap, for franchisee items flagged with
                        // neither scheme, and after a break for an allowed scheme.
                        CorporateAdapter.this.onItemClick.invoke(corporateItem);
                    }
                }
            });
        }

        /**
         * Lets the holder read the outer adapter's list, data and handler.
         */
        final CorporateAdapter outerAdapter() {
            return CorporateAdapter.this;
        }
    }

}
