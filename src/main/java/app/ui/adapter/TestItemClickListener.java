/*
 * Toggles a test's selected flag on click and asks the owning adapter to redraw every row, which
 * rebinds the check icons and selected states. A null item leaves all flags unchanged, but the
 * list is still refreshed.
 */
package app.ui.adapter;

import android.view.View;

import com.peldevex.phlebo.network.response.tests.TestItem;

public final class TestItemClickListener implements View.OnClickListener {
    public final TestItem item;
    public final SupplementaryTestAdapter.SupplementaryTestViewHolder holder;

    public TestItemClickListener(SupplementaryTestAdapter.SupplementaryTestViewHolder supplementaryTestViewHolder, TestItem testItem) {
        this.holder = supplementaryTestViewHolder;
        this.item = testItem;
    }

    @Override
    public final void onClick(View view) {
        TestItem testItem = this.item;
        if (testItem != null) {
            boolean z = false;
            if (testItem != null && !testItem.isSelected()) {
                z = true;
            }
            testItem.setSelected(z);
        }
        this.holder.adapter.notifyDataSetChanged();
    }
}
