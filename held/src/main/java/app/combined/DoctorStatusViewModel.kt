package app.combined

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DoctorStatusViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    var message = MutableLiveData<String>()
    val success = MutableLiveData<Boolean>()

    init {
        // Starts false, so reads before any result give false rather than null.
        success.value = false
    }
}
