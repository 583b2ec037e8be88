/*
 * Maps the selected spinner position onto the host fragment's configEntities, storing the entry in
 * relationConfig, and resets lastSelectedIndex to -1 on every selection.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

/** Stores the selected spinner entry and resets the last selected index. */
public final class SpinnerItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final NewPickUpFragment host;

    public SpinnerItemSelectListener(NewPickUpFragment host) {
        this.host = host;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // A position past the end of the list, such as 5 with 5 entries, keeps the previous
        // relationConfig but still resets the index.
        if (host.configEntities.size() > i) {
            host.relationConfig = host.configEntities.get(i);
        }
        host.lastSelectedIndex = -1;
    }
}
