/*
 * Handles a pick from the location search list. A selected city is stored on the task summary
 * activity, its name is shown in the city search field, and the search fragment is closed. Any
 * selection that is not a CityEntity is ignored.
 */
package app.ui.listeners;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.CityEntity;
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

import java.util.List;

import app.ui.fragments.LocationSearchFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CitySelectionHandler extends Lambda implements Function1 {
        public final LocationSearchFragment adapter;
        public final TaskSummaryDetailsActivity activity;
        public final List cities;

        public CitySelectionHandler(LocationSearchFragment adapter, TaskSummaryDetailsActivity activity, List cities) {
            super(1);
            this.adapter = adapter;
            this.activity = activity;
            this.cities = cities;
        }

        @Override
        public Object invoke(Object selected) {
            Object item = selected;
            // Non-city values fall through, still return Unit, and leave the fragment open and the
            // stored city unchanged.
            if (item instanceof CityEntity) {
                CityEntity city = (CityEntity) item;
                this.activity.city = city;
                EditText cityField = (TextInputEditText) activity.findViewCached( R.id.edtSearchDocCity);
                if (cityField != null) {
                    cityField.setText(city.getCityName());
                }

                // Dismissal comes after the field update, so the chosen name is already in place
                // when the search closes.
                adapter.dismiss();
            }

            return Unit.INSTANCE;
        }

}
