/*
 * Lists recommended tests with a checkbox, name, parameter count and rupee price, reading from the
 * public tests list. On every bind, the checked state is worked out by matching item ids against
 * selectedTests and written back onto each TestItem. Row clicks and info-button clicks go to two
 * replaceable function fields, which default to no-op singletons. Both click paths ignore rows
 * with no adapter position.
 */
package app.ui.tests.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.tests.ParameterAnalyte;
import com.peldevex.phlebo.network.response.tests.TestItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RecommendedTestsAdapter extends RecyclerView.Adapter<RecommendedTestsAdapter.RecommendedTestHolder> {
    @Nullable
    public ArrayList<TestItem> tests;
    /**
     * Matched by item id, not by identity, so entries from another list instance still check a box
     * when their ids match.
     */
    @NonNull
    public ArrayList<TestItem> selectedTests = new ArrayList<>();

    /**
     * Callbacks
     */
    @NotNull
    public Function2<? super TestItem, ? super Integer, Unit> onItemClickListener = NoOpTestClickCallback.INSTANCE;

    /**
     * Called by the info image button's click, with only the item.
     */
    @NotNull
    public Function1<? super TestItem, Unit> onSelectionChangedListener = NoOpTestSelectedCallback.INSTANCE;

    /**
     * @return the tests count, or 0 when there are no tests
     */
    @Override
    public int getItemCount() {
        return tests != null ? tests.size() : 0;
    }

    @NonNull
    @Override
    public RecommendedTestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflatedView = AppTextUtils.inflateView(parent, R.layout.item_recommended_tests, parent, false,
                "LayoutInflater.from(pare\u2026ded_tests, parent, false)");
        return new RecommendedTestHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendedTestHolder holder, int position) {
        TestItem item = getTestAt(holder.getAdapterPosition());
        if (item != null) {
            // An item counts as selected when any selectedTests entry has an equal id.
            // Objects.equals also treats two null ids as equal. Both the checkbox and the item's
            // flag are set from the result.
            if ((selectedTests).stream().anyMatch(itemSelected -> Objects.equals(itemSelected.getItemId(), item.getItemId()))) {
                ((CheckBox) holder.itemView.findViewById(R.id.cbTestSelection)).setChecked(true);
                item.setSelected(true);
            } else {
                ((CheckBox) holder.itemView.findViewById(R.id.cbTestSelection)).setChecked(false);
                item.setSelected(false);
            }
            ((TextView) holder.itemView.findViewById(R.id.tvTestName)).setText(item.getItemName());
            List<ParameterAnalyte> analytes = item.getParametersAnalyteList();
            if (analytes != null) {
                // For example, three analytes give "3 Parameter(s) Covered".
                AppTextUtils.formatIntoView(new Object[]{analytes.size()}, 1, "%d Parameter(s) Covered",
                        "java.lang.String.format(format, *args)",
                        (TextView) holder.itemView.findViewById(R.id.tvTestParameters));
            } else {
                // A null analyte list clears this text view, so it does not keep a previous bind's count.
                ((TextView) holder.itemView.findViewById(R.id.tvTestParameters)).setText("");
            }
            // The price string is parsed to a float and shown without decimals, so "1200.0"
            // becomes "₹ 1200".
            AppTextUtils.formatIntoView(new Object[]{item.getPrice() != null ? Float.parseFloat(item.getPrice()) : null},
                    1, "₹ %.0f", "java.lang.String.format(format, *args)",
                    (TextView) holder.itemView.findViewById(R.id.tvTestPrice));
        }
    }

    @Nullable
    public final TestItem getTestAt(int position) {
        // Returns null only when no list is set; a position outside the list throws from
        // ArrayList.get.
        return tests != null ? tests.get(position) : null;
    }

    // SETTERS
    public final void setSelectedTests(@NonNull ArrayList<TestItem> selectedTests) {
        // Swaps the reference without notifying, so rows already bound keep their old check state
        // until they are bound again.
        this.selectedTests = selectedTests;
    }

    public final class RecommendedTestHolder extends RecyclerView.ViewHolder {
        public RecommendedTestHolder(@NonNull View view) {
            super(view);

            itemView.findViewById(R.id.clRecommendedTest).setOnClickListener(v -> {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION for a row the adapter no longer backs,
                // such as one just removed, and the click is then ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                TestItem item = getTestAt(position);
                if (item != null) {
                    onItemClickListener.invoke(item, position);
                }
            });

            itemView.findViewById(R.id.ibTestOrPackageInfo).setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                TestItem item = getTestAt(position);
                if (item != null) {
                    onSelectionChangedListener.invoke(item);
                }
            });
        }
    }
}
