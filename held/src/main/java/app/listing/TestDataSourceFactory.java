package app.listing;

import com.peldevex.phlebo.network.ApiService;
import com.peldevex.phlebo.network.response.tests.TestItem;

import z.q.x;

/**
 * Each create call builds a new TestPagingSource from the current field values, so changes to the
 * public fields affect only sources created afterwards.
 */
public class TestDataSourceFactory extends z.u.e.b<Long, TestItem> {
    public ApiService apiService;
    public x<TestPagingSource> sourceLiveData;
    public String userKey;
    public String searchText;
    public int packageFlag;
    public String filterCode;

    @Override
    public z.u.e create() {
        TestPagingSource liveDataSource = new TestPagingSource(apiService, userKey, packageFlag, filterCode, searchText);
        // publish the newest source so observers can follow its network state
        sourceLiveData.j(liveDataSource);
        return liveDataSource;
    }

    public TestDataSourceFactory(ApiService apiService, String userKey, int packageFlag, String filterCode, String searchText) {
        this.apiService = apiService;
        sourceLiveData = new x<>();
        this.userKey = userKey;
        this.searchText = searchText;
        this.packageFlag = packageFlag;
        this.filterCode = filterCode;
    }
}
