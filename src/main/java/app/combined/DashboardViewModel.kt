/*
 * Keeps dashboard counts as LiveData and derives firstTotal from morning and evening, then
 * grandTotal from firstTotal and night, each by mapping a CombinedLiveData pair. A null second
 * value counts as 0, but a null first value gives null: morning 3 with evening unset gives 3, and
 * night 2 then gives 5.
 */
package app.combined

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.peldevex.phlebo.network.response.profile.UserDetailsResponse

class DashboardViewModel : ViewModel() {

    val morningCount = MutableLiveData<Int>()
    val eveningCount = MutableLiveData<Int>()
    val nightCount = MutableLiveData<Int>()
    val firstTotal: LiveData<Int>
    val grandTotal: LiveData<Int>

    init {
        val firstTotalLiveData = CombinedLiveData(morningCount, eveningCount)
        firstTotal = Transformations.map(firstTotalLiveData) {
            it.first?.plus(it.second ?: 0)
        }

        val grandTotalLiveData = CombinedLiveData(firstTotal, nightCount)
        grandTotal = Transformations.map(grandTotalLiveData) {
            it.first?.plus(it.second ?: 0)
        }
    }

    val extraCount = MutableLiveData<Int>()
    val flag = MutableLiveData<Boolean>()
    val userDetails = MutableLiveData<UserDetailsResponse>()
}
