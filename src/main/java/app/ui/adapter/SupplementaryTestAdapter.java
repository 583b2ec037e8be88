/*
 * Shows supplementary tests as checkable rows, each a single text view whose selected state and
 * end icon follow the test's selected flag. Each bind looks up that text view on the item view and
 * attaches a new click listener that holds the holder and the current test. The listener toggles
 * the flag and redraws the whole list. A null test list counts as empty.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.tests.TestItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SupplementaryTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list may be null; getItemCount then returns 0, so no rows are bound.
     */
    public List<TestItem> testList;

    public final class SupplementaryTestViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps its adapter so that the click listener can call notifyDataSetChanged on
         * it.
         */
        public final SupplementaryTestAdapter adapter = SupplementaryTestAdapter.this;

        public SupplementaryTestViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SupplementaryTestViewHolder(AppTextUtils.inflateView(parent, R.layout.item_rsr_supplementary_test, parent, false, "LayoutInflater.from(pare\u2026tary_test, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int i;
        TextView textView;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only this adapter's holder type is bound; any other holder is left as it is.
        if (holder instanceof SupplementaryTestViewHolder) {
            SupplementaryTestViewHolder supplementaryTestViewHolder = (SupplementaryTestViewHolder) holder;
            List<TestItem> list = this.testList;
            // The item is null only when the list is null; the row then shows no text, is not
            // selected and has the unchecked icon.
            TestItem item = list != null ? (TestItem) list.get(position) : null;
            View itemView = supplementaryTestViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView testNameView = (TextView) itemView.findViewById(R.id.tvTestName);
            Intrinsics.checkNotNullExpressionValue(testNameView, "itemView.tvTestName");
            testNameView.setText(item != null ? item.getItemName() : null);
            View itemView2 = supplementaryTestViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
            TextView selectableNameView = (TextView) itemView2.findViewById(R.id.tvTestName);
            Intrinsics.checkNotNullExpressionValue(selectableNameView, "itemView.tvTestName");
            selectableNameView.setSelected(item != null ? item.isSelected() : false);
            // Example: a test with isSelected true gets ic_check; an unselected test, or a null
            // item, gets ic_un_check.
            if (item == null || !item.isSelected()) {
                i = R.drawable.ic_un_check;
            } else {
                i = R.drawable.ic_check;
            }
            View itemView3 = supplementaryTestViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
            textView = (TextView) itemView3.findViewById(R.id.tvTestName);
            View itemView4 = supplementaryTestViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView4, "itemView");
            Context context = itemView4.getContext();
            // The icon goes in the end slot (relative, so right in left-to-right layouts and left
            // in right-to-left ones) at its intrinsic size; the other three slots are cleared.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, ContextCompat.getDrawable(context, i), (Drawable) null);
            // The listener is replaced on every bind, so a click acts on the test now shown and
            // not on one bound to this recycled row before.
            View itemView6 = supplementaryTestViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView6, "itemView");
            ((TextView) itemView6.findViewById(R.id.tvTestName)).setOnClickListener(new TestItemClickListener(supplementaryTestViewHolder, item));
        }
    }

    @Override
    public int getItemCount() {
        List<TestItem> list = this.testList;
        // A null list gives 0 rows.
        return list != null ? list.size() : 0;
    }
}
