/*
 * Paging factory that builds a network-backed TestPagingSource from the stored API service, user
 * key, package flag, filter code and search text. Each create call makes a fresh source and posts
 * it to sourceLiveData, which the view model switch-maps to expose the current source's network
 * state.
 */
package app.listing;

import com.peldevex.phlebo.network.ApiService;
import com.peldevex.phlebo.network.response.tests.TestItem;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class TestDataSourceFactory extends DataSource.Factory<Long, TestItem> {
    public ApiService apiService;
    public MutableLiveData<TestPagingSource> sourceLiveData;
    public String userKey;
    public String searchText;
    public int packageFlag;
    public String filterCode;

    @Override
    public DataSource<Long, TestItem> create() {
        TestPagingSource liveDataSource = new TestPagingSource(apiService, userKey, packageFlag, filterCode, searchText);
        // publish the newest source so observers can follow its network state
        sourceLiveData.postValue(liveDataSource);
        // postValue delivers asynchronously, so observers may see the new source slightly after
        // the paging library starts using it.
        return liveDataSource;
    }

    public TestDataSourceFactory(ApiService apiService, String userKey, int packageFlag, String filterCode, String searchText) {
        this.apiService = apiService;
        // Created here rather than passed in, so each factory owns its own stream of sources.
        sourceLiveData = new MutableLiveData<>();
        this.userKey = userKey;
        this.searchText = searchText;
        this.packageFlag = packageFlag;
        this.filterCode = filterCode;
    }
}
