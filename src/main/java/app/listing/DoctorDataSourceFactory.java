/*
 * Creates doctor data sources for the paging library, all with one fixed service and location
 * filter. Each create builds a new source that shares the factory's networkState and posts it to
 * sourceLiveData, so observers always see the newest source.
 */
package app.listing;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.peldevex.phlebo.network.ApiService;
import com.peldevex.phlebo.network.response.doctor.DoctorItem;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorDataSourceFactory extends DataSource.Factory<Integer, DoctorItem> {

    public final ApiService service;
    
    public final String locationKey;
    
    public final String locationValue;
    
    public final MutableLiveData<NetworkState> networkState;
    
    /**
     * Holds the most recently created source; it is posted rather than set because create may run
     * off the main thread.
     */
    public final MutableLiveData<DoctorDataSource> sourceLiveData;
    /**
     * Paging calls this again after each invalidation, and the old source is not reused.
     */
    public DataSource<Integer, DoctorItem> create() {
        DoctorDataSource photoDataSource = new DoctorDataSource(this.service, this.locationKey,this.locationValue, this.networkState);
        this.sourceLiveData.postValue(photoDataSource);
        return photoDataSource;
    }

    /**
     * With an odd mask every source gets a null service, so no page is ever delivered.
     */
    public DoctorDataSourceFactory(ApiService service ,String locationKey ,String locationValue , MutableLiveData networkState, int mask) {
        super();
        Intrinsics.checkNotNullParameter(networkState, "networkState");
        // Bit 1 of the mask replaces the service with its default (null); the location is kept as given.
        this.service = (mask & 1) != 0 ? null : service;
        this.locationKey = locationKey;
        this.locationValue = locationValue;
        this.networkState = networkState;
        this.sourceLiveData = new MutableLiveData<>();
    }
}
