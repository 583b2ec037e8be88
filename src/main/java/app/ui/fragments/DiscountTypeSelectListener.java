/*
 * Records the spinner's chosen relation config on the owning fragment, so the spinner adapter must
 * list entries in the same order as owner.relationConfigs; clearing the selection keeps the last
 * value.
 */
package app.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class DiscountTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final EmployeeValidationFragment owner;

    public DiscountTypeSelectListener(EmployeeValidationFragment employeeValidationFragment) {
        this.owner = employeeValidationFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.owner.selectedRelation = this.owner.relationConfigs.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
