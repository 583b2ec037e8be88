/*
 * Lists supplementary tests as expandable rows. Each row shows the test name and, when expanded, a
 * nested RecyclerView of its analyte names. The expansion state is each SupplementaryTestsItem's
 * selected flag: tapping the name flips it, and each bind reads it to pick the arrow icon and the
 * nested list's visibility. The arrow button forwards its click to the name, so both share one
 * toggle path. That path ends with notifyItemChanged, which rebinds the row.
 */
package app.ui.tests.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.location.LplLocationService;
import com.peldevex.phlebo.network.response.tests.ParameterAnalyte;
import com.peldevex.phlebo.network.response.tests.SupplementaryTestsItem;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public final class SupplementaryTestInfoAdapter extends RecyclerView.Adapter<SupplementaryTestInfoAdapter.SupplementaryTestInfoHolder> {
    @Nullable
    public List<SupplementaryTestsItem> supplementaryTests;

    public SupplementaryTestInfoAdapter(@Nullable List<SupplementaryTestsItem> supplementaryTests) {
        this.supplementaryTests = supplementaryTests;
    }

    @Override
    public int getItemCount() {
        return supplementaryTests != null ? supplementaryTests.size() : 0;
    }

    @NonNull
    @Override
    public SupplementaryTestInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SupplementaryTestInfoHolder(AppTextUtils.inflateView(parent, R.layout.item_test_info, parent, false,
                "LayoutInflater.from(pare\u2026test_info, parent, false)"));
    }

    @Override
    public void onBindViewHolder(@NonNull SupplementaryTestInfoHolder holder, int position) {
        if (supplementaryTests != null) {
            // Reads by the holder's adapter position; a null entry leaves the row unbound.
            SupplementaryTestsItem supplementaryTestsItem = supplementaryTests.get(holder.getAdapterPosition());
            if (supplementaryTestsItem != null) {
                ((TextView) holder.itemView.findViewById(R.id.tvTestInfo)).setText(supplementaryTestsItem.getSuppName());
                // Null analyte names become empty strings, so the nested list keeps one entry per
                // analyte.
                ArrayList<String> analyteNames = new ArrayList<>();
                List<ParameterAnalyte> analytes = supplementaryTestsItem.getParametersAnalyteList();
                if (analytes != null) {
                    for (ParameterAnalyte analyte : analytes) {
                        analyteNames.add(analyte.getAnalyteName() != null ? analyte.getAnalyteName() : "");
                    }
                }
                // The arrow shows only when at least one analyte exists. With a null or empty
                // analyte list the arrow is hidden, but tapping the name still flips the flag.
                LplLocationService.LocationListener.Utils.visibleOn(
                        (ImageButton) holder.itemView.findViewById(R.id.ibTestInfo), !analyteNames.isEmpty());
                ((ImageButton) holder.itemView.findViewById(R.id.ibTestInfo)).setImageDrawable(
                        ContextCompat.getDrawable(holder.itemView.getContext(), supplementaryTests != null &&
                                supplementaryTests.get(holder.getAdapterPosition()) != null &&
                                supplementaryTests.get(holder.getAdapterPosition()).isSelected() ?
                                R.drawable.ic_arrow_up : R.drawable.ic_arrow_down));
                // The nested list is visible only for a selected item, and its adapter is rebuilt
                // from analyteNames on every bind.
                holder.itemView.findViewById(R.id.rvTestInfo).setVisibility(supplementaryTests != null &&
                        supplementaryTests.get(holder.getAdapterPosition()) != null &&
                        supplementaryTests.get(holder.getAdapterPosition()).isSelected() ? View.VISIBLE : View.GONE);
                ((RecyclerView) holder.itemView.findViewById(R.id.rvTestInfo)).setAdapter(new PickUpDetailsActivity.ItemSpacingDecoration(analyteNames));
            }
        }
    }

    public final class SupplementaryTestInfoHolder extends RecyclerView.ViewHolder {
        public SupplementaryTestInfoHolder(@NonNull View view) {
            super(view);

            // Forwarding through performClick means the arrow and the name always run the same
            // toggle.
            itemView.findViewById(R.id.ibTestInfo).setOnClickListener(v -> ((TextView) itemView.findViewById(R.id.tvTestInfo)).performClick());

            itemView.findViewById(R.id.tvTestInfo).setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Flips the selected flag: a collapsed row (false) becomes true, and the rebind
                // below then shows the up arrow and the analyte list.
                if (supplementaryTests != null && supplementaryTests.get(getAdapterPosition()) != null) {
                    supplementaryTests.get(getAdapterPosition()).setSelected(
                            supplementaryTests != null &&
                                    supplementaryTests.get(getAdapterPosition()) != null &&
                                    !supplementaryTests.get(getAdapterPosition()).isSelected());
                }
                // notifyItemChanged makes onBindViewHolder run for this row, and that bind is what
                // updates the icon and visibility.
                notifyItemChanged(getAdapterPosition());

            });
        }
    }
}
