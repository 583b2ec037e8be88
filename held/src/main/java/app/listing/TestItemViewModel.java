package app.listing;

import android.content.Context;

import androidx.lifecycle.LiveData;

import c0.z.h;

import com.peldevex.phlebo.database.TestDao;
import com.peldevex.phlebo.network.ApiService;
import com.peldevex.phlebo.network.response.tests.TestItem;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import z.q.j0;
import z.q.v;
import z.q.x;

/**
 * Supplies paged test lists from the local table (searchTests) or from the network (fetchTests).
 * Each call replaces pagedList, so observers of the previous LiveData do not see the new list.
 */
public final class TestItemViewModel {
    public LiveData<NetworkState> networkState;
    public LiveData<z.u.i<TestItem>> pagedList;
    public TestDataSourceFactory dataSourceFactory;
    public TestDao testDao;
    public ApiService appController;
    public String userKey;
    public int packageFlag;
    public int gender;
    public String filterCode;
    public final z.u.i.f pagedListConfig;

    public TestItemViewModel(TestDao testDao, ApiService appController, Context context, String userKey, int packageFlag, int gender, String filterCode) {
        this.testDao = testDao;
        this.appController = appController;
        this.userKey = userKey;
        this.packageFlag = packageFlag;
        this.gender = gender;
        this.filterCode = filterCode;
        // page size 10, prefetch distance 10, no placeholders, initial load 10, no size limit
        pagedListConfig = new z.u.i.f(10, 10, false, 10, Integer.MAX_VALUE);
    }

    public final void searchTests(String inputText) {
        // Each call makes a new pool of five threads and passes it in both executor positions
        // below.
        ExecutorService executor = Executors.newFixedThreadPool(5);
        z.q.c livePagedList;
        // inputText must not be null, because isEmpty is called on it directly. Empty text lists
        // rows matching the package flag, an allowed sexAgeAction, and either the given gender or
        // 2, with the highest displayOrder first.
        if (inputText.isEmpty()) {
            // packageFlag and gender are ints, so they go into the SQL without quotes.
            String select = new StringBuilder("SELECT * FROM TestItem WHERE ").append("xIsPackage is ").append(packageFlag)
                    .append(" AND sexAgeAction in (1 , 0) ").append("AND sex in (").append(gender)
                    .append(", 2) ORDER BY displayOrder DESC").toString();
            z.u.e.b<Integer, TestItem> query = testDao.getTestsFilter(new z.y.a.a(select));
            z.u.i.f config = this.pagedListConfig;
            // pagedListConfig is final and set in the constructor, so this branch never throws.
            if (config == null) {
                throw new IllegalArgumentException("PagedList.Config must be provided");
            }
            // A null factory from the DAO stops here with IllegalArgumentException before any
            // paging starts.
            if (query == null) {
                throw new IllegalArgumentException("DataSource.Factory must be provided");
            }
            Executor mainThreadExecutor = z.c.a.a.a.d;
            livePagedList = new z.u.f(executor, null, query, config, mainThreadExecutor, executor, null);
        } else {
            // quotes are doubled so the search text stays inside the LIKE literals
            String escapedText = inputText.replace("'", "''");
            // Example: the input O'Neil is embedded as '%O''Neil%' in both LIKE patterns.
            String select = new StringBuilder("SELECT * FROM TestItem WHERE ").append("xIsPackage is ").append(packageFlag)
                    .append(" AND sexAgeAction in (1 , 0) ").append("AND itemId like '%").append(escapedText)
                    .append("%' OR itemName like '%").append(escapedText).append("%' ORDER BY displayOrder DESC").toString();
            z.u.e.b<Integer, TestItem> query = testDao.getTestsFilter(new z.y.a.a(select));
            z.u.i.f config = this.pagedListConfig;
            if (config == null) {
                throw new IllegalArgumentException("PagedList.Config must be provided");
            }
            if (query == null) {
                throw new IllegalArgumentException("DataSource.Factory must be provided");
            }
            Executor mainThreadExecutor = z.c.a.a.a.d;
            livePagedList = new z.u.f(executor, null, query, config, mainThreadExecutor, executor, null);
        }
        pagedList = livePagedList.b;
    }

    /**
     * Replaces the factory, so later pages and network state come from sources built with this
     * searchText and the current userKey, packageFlag and filterCode.
     */
    public final void fetchTests(String searchText) {
        ExecutorService executor = Executors.newFixedThreadPool(5);
        dataSourceFactory = new TestDataSourceFactory(appController, userKey, packageFlag, filterCode, searchText);
        x<TestPagingSource> sourceLiveData = dataSourceFactory.sourceLiveData;
        // network state follows whichever data source the factory created last
        h networkStateProperty = NetworkStateProperty.instance;
        FunctionWrapper switchFunction = new FunctionWrapper(networkStateProperty);
        v<NetworkState> state = new v<>();
        state.m(sourceLiveData, new j0(switchFunction, state));
        networkState = state;
        TestDataSourceFactory factory = dataSourceFactory;
        z.u.i.f config = this.pagedListConfig;
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        Executor mainThreadExecutor = z.c.a.a.a.d;
        pagedList = new z.u.f(executor, null, factory, config, mainThreadExecutor, executor, null).b;
    }
}
