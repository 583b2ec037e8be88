/*
 * Builds the LiveData paged lists of test items that the screen observes, from one of two sources.
 * searchTests pages rows from the local database with a hand-built SQL filter on package flag, sex
 * and optional search text; fetchTests pages from the network through a TestDataSourceFactory and
 * also exposes that source's network state. Each call replaces the pagedList field, so observers
 * must subscribe to the new LiveData after calling either method. Both paths use the same page
 * configuration and the same five-thread fetch pool.
 */
package app.listing;

import android.content.Context;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.peldevex.phlebo.database.TestDao;
import com.peldevex.phlebo.network.ApiService;
import com.peldevex.phlebo.network.response.tests.TestItem;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.reflect.KProperty1;

public final class TestItemViewModel {
    /**
     * Set only by fetchTests; it stays null until then, and searchTests leaves it unchanged.
     */
    public LiveData<NetworkState> networkState;
    public LiveData<PagedList<TestItem>> pagedList;
    public TestDataSourceFactory dataSourceFactory;
    public TestDao testDao;
    public ApiService appController;
    public String userKey;
    public int packageFlag;
    /**
     * Used only in the empty-search query, where rows whose sex is this value or 2 are included.
     */
    public int gender;
    public String filterCode;
    public final PagedList.Config pagedListConfig;
    /**
     * Fixed at five threads; every list this object builds loads its pages on this pool.
     */
    private final ExecutorService fetchExecutor = Executors.newFixedThreadPool(5);

    public TestItemViewModel(TestDao testDao, ApiService appController, Context context, String userKey, int packageFlag, int gender, String filterCode) {
        this.testDao = testDao;
        this.appController = appController;
        this.userKey = userKey;
        this.packageFlag = packageFlag;
        this.gender = gender;
        this.filterCode = filterCode;
        // page size 10, prefetch distance 10, no placeholders, initial load 10, no size limit
        pagedListConfig = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(10).setEnablePlaceholders(false).setInitialLoadSizeHint(10).setMaxSize(Integer.MAX_VALUE).build();
    }

    public final void searchTests(String inputText) {
        // All calls share one pool of five threads, passed in both executor positions
        // below.
        ExecutorService executor = fetchExecutor;
        LiveData<PagedList<TestItem>> livePagedList;
        // Empty input lists all tests for the package flag and gender; non-empty input drops the
        // gender filter and matches the text anywhere in itemId or itemName.
        if (inputText.isEmpty()) {
            // For packageFlag 1 and gender 0 this yields SELECT * FROM TestItem WHERE xIsPackage
            // is 1 AND sexAgeAction in (1 , 0) AND sex in (0, 2) ORDER BY displayOrder DESC.
            String select = new StringBuilder("SELECT * FROM TestItem WHERE ").append("xIsPackage is ").append(packageFlag)
                    .append(" AND sexAgeAction in (1 , 0) ").append("AND sex in (").append(gender)
                    .append(", 2) ORDER BY displayOrder DESC").toString();
            DataSource.Factory<Integer, TestItem> query = testDao.getTestsFilter(new SimpleSQLiteQuery(select));
            PagedList.Config config = this.pagedListConfig;
            if (config == null) {
                throw new IllegalArgumentException("PagedList.Config must be provided");
            }
            // A null factory from the DAO ends the call with IllegalArgumentException before
            // pagedList is assigned, so the previous list stays in place.
            if (query == null) {
                throw new IllegalArgumentException("DataSource.Factory must be provided");
            }
            // results are delivered on the main thread, LivePagedListBuilder's default
            livePagedList = new LivePagedListBuilder<>(query, config).setFetchExecutor(executor).build();
        } else {
            // quotes are doubled so the search text stays inside the LIKE literals
            String escapedText = inputText.replace("'", "''");
            // Input ab'c gives AND (itemId like '%ab''c%' OR itemName like '%ab''c%'); percent and
            // underscore in the input are not escaped and still act as LIKE wildcards.
            String select = new StringBuilder("SELECT * FROM TestItem WHERE ").append("xIsPackage is ").append(packageFlag)
                    .append(" AND sexAgeAction in (1 , 0) ").append("AND (itemId like '%").append(escapedText)
                    .append("%' OR itemName like '%").append(escapedText).append("%') ORDER BY displayOrder DESC").toString();
            DataSource.Factory<Integer, TestItem> query = testDao.getTestsFilter(new SimpleSQLiteQuery(select));
            PagedList.Config config = this.pagedListConfig;
            if (config == null) {
                throw new IllegalArgumentException("PagedList.Config must be provided");
            }
            if (query == null) {
                throw new IllegalArgumentException("DataSource.Factory must be provided");
            }
            // results are delivered on the main thread, LivePagedListBuilder's default
            livePagedList = new LivePagedListBuilder<>(query, config).setFetchExecutor(executor).build();
        }
        // Observers of the old LiveData keep seeing the old results; only new subscribers see this
        // list.
        pagedList = livePagedList;
    }

    public final void fetchTests(String searchText) {
        ExecutorService executor = fetchExecutor;
        // A new factory per call fixes the search text for the life of this list; a different text
        // needs another fetchTests call.
        dataSourceFactory = new TestDataSourceFactory(appController, userKey, packageFlag, filterCode, searchText);
        MutableLiveData<TestPagingSource> sourceLiveData = dataSourceFactory.sourceLiveData;
        // network state follows whichever data source the factory created last
        KProperty1 networkStateProperty = NetworkStateProperty.instance;
        FunctionWrapper switchFunction = new FunctionWrapper(networkStateProperty);
        // switchMap re-subscribes to each source the factory posts, so after an invalidation
        // creates a new source the exposed state moves to it.
        networkState = Transformations.switchMap(sourceLiveData, switchFunction);
        TestDataSourceFactory factory = dataSourceFactory;
        PagedList.Config config = this.pagedListConfig;
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        // Building from the same factory ties the list's pages to the sources whose state
        // networkState reports.
        pagedList = new LivePagedListBuilder<>(factory, config).setFetchExecutor(executor).build();
    }
}
