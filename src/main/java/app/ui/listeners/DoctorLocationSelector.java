/*
 * Selection callback for a LocationSearchFragment shown from AddDoctorActivity. The picked object
 * is either a city or a state. It is stored on the activity and its name is written into the
 * matching doctor field, then the picker is dismissed.
 */
package app.ui.listeners;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.CityEntity;
import com.peldevex.phlebo.database.StateEntity;
import com.peldevex.phlebo.ui.activities.AddDoctorActivity;

import app.ui.fragments.LocationSearchFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class DoctorLocationSelector extends Lambda implements Function1 {
    public final AddDoctorActivity activity;
    public final LocationSearchFragment fragment;
    public final List items;

    public DoctorLocationSelector(LocationSearchFragment locationSearchFragment, AddDoctorActivity addDoctorActivity, List list) {
        // Arity 1 tells the Kotlin Lambda base that this is a one-argument function.
        super(1);
        fragment = locationSearchFragment;
        activity = addDoctorActivity;
        items = list;
    }

    @Override
    public Object invoke(Object p1) {
        // The runtime type of the picked object decides which field is updated; any other type
        // changes nothing but still closes the picker.
        if (p1 instanceof CityEntity) {
            activity.city = (CityEntity) p1;
            TextInputEditText textInputEditText = (TextInputEditText) activity.findViewCached(R.id.edtDoctorCity);
            if (textInputEditText != null) {
                // The text is read back from the stored value, so a city whose name is null leaves
                // the field empty.
                CityEntity city = activity.city;
                textInputEditText.setText(city != null ? city.getCityName() : null);
            }
        } else if (p1 instanceof StateEntity) {
            activity.state = (StateEntity) p1;
            TextInputEditText textInputEditText = (TextInputEditText) activity.findViewCached(R.id.edtDoctorState);
            if (textInputEditText != null) {
                StateEntity state = activity.state;
                textInputEditText.setText(state != null ? state.getStateName() : null);
            }
        }
        // Dismissal happens on every call, including selections of an unrecognised type.
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
