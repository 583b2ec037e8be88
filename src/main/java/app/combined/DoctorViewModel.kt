/*
 * Holds state for a paged doctor list. The repository and doctors are lateinit and must be
 * assigned before being read, and status carries the NetworkState.
 */
package app.combined

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.listing.DoctorDataSourceFactory
import app.listing.NetworkState
import com.peldevex.phlebo.network.response.doctor.DoctorItem

class DoctorViewModel : ViewModel() {

    lateinit var repository: DoctorDataSourceFactory
    var status = MutableLiveData<NetworkState>()
    lateinit var doctors: LiveData<PagedList<DoctorItem>>

}
