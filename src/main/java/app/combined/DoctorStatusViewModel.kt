package app.combined

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DoctorStatusViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    @JvmField val scanned = loading // SampleCollectBindingImpl reads loading (true once a lab barcode is scanned) under this name
    var message = MutableLiveData<String>()
    val success = MutableLiveData<Boolean>()

    init {
        // Starts false, so reads before any result give false rather than null.
        success.value = false
    }
}
