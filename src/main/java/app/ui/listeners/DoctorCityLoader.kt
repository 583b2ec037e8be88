/*
 * Reads the city whose id is stored under the "cityId" preference from the local database and
 * keeps it on the activity. It then shows the city's name in the doctor-city search field.
 */
package app.ui.listeners

import app.prefs.PreferenceStore
import com.google.android.material.textfield.TextInputEditText
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DoctorCityLoader(
    private val activity: TaskSummaryDetailsActivity,
) {
    suspend fun load() {
        activity.city =
            PhleboDatabase.getInstance(activity)
                .cityDao()
                .getCity(
                    cityId = (PreferenceStore.instance ?: PreferenceStore().also { PreferenceStore.instance = it }).getString(
                        "cityId"
                    ).toInt()
                )
                .blockingGet()
        // The database read blocks the calling coroutine, so only the view update is moved onto
        // the main dispatcher.
        withContext(Dispatchers.Main) {
            activity.findViewById<TextInputEditText>(R.id.edtSearchDocCity)?.setText(activity.city?.cityName)
        }
    }
}
