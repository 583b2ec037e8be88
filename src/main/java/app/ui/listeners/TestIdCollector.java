/*
 * A one-argument Kotlin callback bound to one test item. Each call appends that item's id to the
 * activity's dcpBurnItemIds list, whatever string it receives.
 */
package app.ui.listeners;

import com.peldevex.phlebo.network.response.tests.TestItem;
import com.peldevex.phlebo.ui.activities.TestSelectionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

/**
 * Adds the test's item id (or an empty string) to the activity's collected ids.
 */
public final class TestIdCollector extends Lambda<Unit> implements Function1<String, Unit> {
    public final TestSelectionActivity activity;
    public final TestItem item;

    public TestIdCollector(TestSelectionActivity testSelectionActivity, TestItem testItem) {
        super(1);
        this.activity = testSelectionActivity;
        this.item = testItem;
    }

    @Override
    public Unit invoke(String it) {
        ArrayList<String> arrayList = this.activity.dcpBurnItemIds;
        String itemId = this.item.getItemId();
        // A null id is stored as an empty string, so the list never receives null from here.
        if (itemId == null) {
            itemId = "";
        }
        // Nothing checks for duplicates, so two calls for the same item add its id twice.
        arrayList.add(itemId);
        return Unit.INSTANCE;
    }
}
