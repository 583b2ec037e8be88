/*
 * Shows each supplementary test as a row with its name and a price after the rupee symbol string.
 * Rows come from the public supplementaryTests list, which callers assign directly. With no list
 * the adapter reports zero rows. Rows are bound by the holder's adapter position rather than the
 * position argument.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.tests.SupplementaryTestsItem;

import java.util.ArrayList;

/**
 * Adapter listing supplementary tests with their names and prices.
 */
public final class SupplementaryTestsAdapter extends RecyclerView.Adapter<SupplementaryTestsAdapter.SupplementaryTestHolder> {
    /**
     * This class has no setter or notify call, so whoever replaces this list must also refresh the
     * RecyclerView.
     */
    @Nullable
    public ArrayList<SupplementaryTestsItem> supplementaryTests;

    @Override
    public int getItemCount() {
        return supplementaryTests != null ? supplementaryTests.size() : 0;
    }

    @NonNull
    @Override
    public SupplementaryTestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppTextUtils.inflateView(parent, R.layout.item_supplementary_test, parent, false,
                "LayoutInflater.from(pare\u2026tary_test, parent, false)");
        return new SupplementaryTestHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SupplementaryTestHolder holder, int position) {
        // The position comes from the holder, not the argument; a null list or a null entry skips
        // binding for this row.
        SupplementaryTestsItem testItem = supplementaryTests != null ? supplementaryTests.get(holder.getAdapterPosition()) : null;
        if (testItem != null) {
            ((TextView) holder.itemView.findViewById(R.id.tvSupplementaryTestName)).setText(testItem.getSuppName());
            // The price string is parsed as a float and printed with no decimals after the symbol,
            // so "250.0" shows as "<symbol> 250". A price that is not numeric makes parseFloat
            // throw.
            AppTextUtils.formatIntoView(new Object[]{
                            AppTextUtils.getViewString(holder.itemView, "itemView", R.string.rupee_sym),
                            testItem.getPrice() != null ? Float.parseFloat(testItem.getPrice()) : null},
                    2, "%s %.0f", "java.lang.String.format(format, *args)",
                    (TextView) holder.itemView.findViewById(R.id.tvSupplementaryTestPrice));
        }
    }

    public final class SupplementaryTestHolder extends RecyclerView.ViewHolder {
        public SupplementaryTestHolder(@NonNull View view) {
            super(view);
        }
    }
}
