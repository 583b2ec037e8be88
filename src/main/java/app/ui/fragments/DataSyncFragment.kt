/*
 * Shows a data-sync screen that pulls corporate records, tests and packages from the server page
 * by page and stores each page in the local PhleboDatabase, showing a saved/total count for each
 * set. A button click resets the counters, makes sure the shared config service exists and
 * enqueues a config request. Presenter results then arrive in onSuccess, keyed by request code.
 * Codes 1002, 1000 and 1001 form a chain: each one asks for its next page until the fetched count
 * reaches the server total, then starts the next set at page 1. The last set ends the sync, saves
 * the sync time and asks again for the stored counts (1003 to 1005). All three phases share the
 * paging fields, and the chain runs them one after another.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.prefs.DateHelper
import app.prefs.PreferenceStore
import app.ui.fragments.BasePresenterFragment as BaseFragment
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.corporate.CorporateResponse
import com.peldevex.phlebo.network.response.tests.GetTestsResponse
import com.peldevex.phlebo.ui.activities.HomeScreenActivity
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.callback.loadCorporateData
import app.network.callback.loadLocationsByCity
import app.network.callback.loadTests

/**
 * Acts as the presenter's ResponseListener, so every paged result and every error for this screen
 * comes back through onSuccess and onError.
 */
class DataSyncFragment : BaseFragment(), ResponseListener {
    /**
     * Server-reported total for whichever phase is running; each phase overwrites it when its
     * first page arrives.
     */
    private var totalCount: Int = 0
    /**
     * Saved counters are raised from background coroutines under a lock on the fragment, so they
     * can trail the page requests.
     */
    private var testsSaved = 0
    private var packagesSaved = 0
    private var corporatesSaved = 0

    /**
     * Denominators shown in the count views, set from the count requests or from the running
     * phase's total.
     */
    private var testTotal = 0
    private var packageTotal = 0
    private var corporateTotal = 0

    /**
     * Number of records received so far in the current phase, compared against totalCount to
     * decide whether to ask for another page.
     */
    private var fetchedCount = 0
    val PAGE_SIZE = 50
    /**
     * Shared by all phases and reset to 1 whenever a new phase starts.
     */
    var pageNumber = 1
    private var cityId: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_data_sync, container, false);
    }

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, requireContext())
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as HomeScreenActivity).setToolbarVisible(false, resources.getString(R.string.data_sync))
        // Read once here and reused by every test and package page request.
        cityId = preferenceStore().getString("cityId")
        requireView().findViewById<Button>(R.id.btnSyncData).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                showProgress(requireContext())
                // Zeroes every counter before a new run so the views start from 0/0 and the first
                // page of each phase sets fresh totals.
                testsSaved = 0
                packagesSaved = 0
                corporatesSaved = 0
                testTotal = 0
                packageTotal = 0
                corporateTotal = 0
                pageNumber = 1
                // Builds the Retrofit config service only the first time and keeps it in the
                // static field, so later clicks reuse the same client.
                if (NetworkService.configService == null) {
                    val retrofit = Retrofit.Builder().baseUrl("https://config.example/v1/").addConverterFactory(
                        GsonConverterFactory.create()).client(
                        OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS).build()).build();
                    NetworkService.configService = retrofit.create<NetworkService.ConfigService>(
                        NetworkService.ConfigService::class.java);
                }
                // The config reply is handled by DataAreaResponseCallback, which is given this
                // fragment.
                NetworkService.configService!!.getConfig().enqueue(DataAreaResponseCallback(this@DataSyncFragment))
                updateCountViews()
            }
        })
        // On screen creation the views show the counts already held, not progress.
        requestCounts()

        // A missing timestamp falls back to the current time inside formatDate.
        requireView().findViewById<TextView>(R.id.tvLastSyncedDate).text = String.format(
            "Last Sync on %s, at %s",
            formatDate(preferenceStore().getLong("lastSyncedDate")),
            DateHelper.formatTime12(preferenceStore().getLong("lastSyncedDate")));
    }

    /**
     * Codes 1003 and 1004 ask for the test count with 0 and 1, matching the xIsPackage values
     * written during sync; 1005 asks for the corporate count.
     */
    private fun requestCounts(){
        (presenter as PhleboPresenter).loadTestCount(0, 1003)
        (presenter as PhleboPresenter).loadTestCount(1, 1004)
        (presenter as PhleboPresenter).loadCompleteCorporateCount(1005)

    }


    // Paged sync: every page is stored in the database, then the next page or the next data set is requested
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        when (apiRequestCode) {
            1003 -> {
                // Count replies fill both sides of the label, for example 120/120, since they
                // report what is already stored.
                testTotal = responseObject as Int
                view?.findViewById<TextView>(R.id.tvTestCount)?.let {
                    val testCount = String.format("%s/%s",
                        testTotal,
                        testTotal)
                    it.text = testCount
                }

            }
            1004 -> {
                packageTotal = responseObject as Int
                view?.findViewById<TextView>(R.id.tvPackageCount)?.let {
                    val packageCount = String.format("%s/%s",
                        packageTotal,
                        packageTotal)
                    it.text = packageCount
                }
            }
            1005 -> {
                corporateTotal = responseObject as Int
                view?.findViewById<TextView>(R.id.tvCompanyListCount)?.let { it ->
                    val companyCount = String.format("%s/%s",
                        corporateTotal,
                        corporateTotal)
                    it.text = companyCount
                }
            }
            1002 -> {
                responseObject as CorporateResponse
                responseObject.data?.let {
                    // An empty or missing corporate list skips straight to the tests phase without
                    // touching the totals.
                    if (it.corporate != null && it.corporate.isNotEmpty()) {
                        it.count?.let {
                            // The total is taken only from page 1, so later pages cannot reset
                            // fetchedCount mid-phase.
                            if (it > 0 && pageNumber == 1) {
                                totalCount = it
                                fetchedCount = 0
                            }
                        }
                        val list = it.corporate
                        // The insert runs off the main thread, so paging continues before the save
                        // finishes.
                        CoroutineScope(Dispatchers.Default).launch {
                            PhleboDatabase.getInstance(requireContext()).corporateDao().insertAll(list).let {
                                synchronized(this@DataSyncFragment) { corporatesSaved += it.size }
                            }
                        }
                        corporateTotal = totalCount
                        fetchedCount += it.corporate.size
                        // With a total of 120 and pages of 50, pages 1 and 2 give 100, which is
                        // below 120, so page 3 is requested; page 3 brings 120 and the phase moves
                        // on to tests.
                        if (fetchedCount < totalCount) {
                            ++pageNumber
                            (presenter as PhleboPresenter)
                                .loadCorporateData(pageNumber, PAGE_SIZE, dataAreaCode = preferenceStore().getString("dataAreaCode"), apiRequestCode = apiRequestCode)
                        } else {
                            pageNumber = 1
                            (presenter as PhleboPresenter).loadTests(PAGE_SIZE, pageNumber, cityId, fromRange = 0, apiRequestCode = 1000)
                        }
                        updateCountViews()
                    } else {
                        pageNumber = 1
                        (presenter as PhleboPresenter)
                            .loadTests(PAGE_SIZE, pageNumber, cityId, fromRange = 0, apiRequestCode = 1000)
                    }
                }
            }
            1000 -> {
                responseObject as GetTestsResponse
                val data = responseObject.data
                if (data != null && data.test != null && data.test.isNotEmpty()) {
                    responseObject.data?.let {
                        // Unlike the other phases, this one reads the page number from the
                        // response rather than from pageNumber to decide when to take the total.
                        it.page?.let { pageNo ->
                            if (pageNo == 1) {
                                it.count?.let { count ->
                                    if (count > 0) {
                                        totalCount = count
                                        fetchedCount = 0
                                    }
                                }
                            }
                        }
                    }
                    val list = responseObject.data!!.test!!
                    CoroutineScope(Dispatchers.Default).launch{
                        // Marks every row as a plain test, value 0, before the insert, which is
                        // the value that count request 1003 reads.
                        list.forEach { it.xIsPackage = 0 }
                        PhleboDatabase.getInstance(requireContext()).testDao().insertAll(list).let {
                            synchronized(this@DataSyncFragment) { testsSaved += it.size }
                        }
                    }
                    fetchedCount += responseObject.data!!.test!!.size
                    testTotal = totalCount

                    // Each page request reuses the incoming code 1000, so the reply comes back to
                    // this same branch.
                    if (fetchedCount < testTotal) {
                        ++pageNumber
                        (presenter as PhleboPresenter).loadTests(PAGE_SIZE,
                            pageNumber, cityId, fromRange = 0, apiRequestCode = apiRequestCode)
                    } else {
                        pageNumber = 1
                        (presenter as PhleboPresenter).loadLocationsByCity(PAGE_SIZE, pageNumber, cityId, isPackage = 1, apiRequestCode = 1001)
                    }
                } else {
                    pageNumber = 1
                    (presenter as PhleboPresenter).loadLocationsByCity(PAGE_SIZE, pageNumber, cityId, isPackage = 1, apiRequestCode = 1001)
                }
                updateCountViews()
            }
            1001 -> {
                responseObject as GetTestsResponse
                val data = responseObject.data
                if (data != null && data.test != null && data.test.isNotEmpty()) {
                    data.count?.let { count ->
                        if (count > 0 && pageNumber == 1) {
                            totalCount = count
                            fetchedCount = 0
                        }
                    }
                    val list = responseObject.data!!.test!!
                    // Rows get xIsPackage 1 so they match count request 1004 after being stored in
                    // the same table as tests.
                    list.forEach { it.xIsPackage = 1 }
                    CoroutineScope(Dispatchers.Default).launch {
                        PhleboDatabase.getInstance(requireContext()).testDao().insertAll(list).let {
                            synchronized(this@DataSyncFragment) { packagesSaved += it.size }
                        }
                    }
                    // Progress here comes from the response's size field, not the list length, and
                    // adds 0 when that field is null.
                    fetchedCount += responseObject.data!!.size?.toInt() ?: 0
                    packageTotal = totalCount
                    if (fetchedCount < packageTotal) {
                        ++pageNumber
                        (presenter as PhleboPresenter)
                            .loadLocationsByCity(PAGE_SIZE, pageNumber, cityId, isPackage = 1, apiRequestCode = 1001)
                    } else {
                        // The final page ends the sync: the spinner closes, stored counts are
                        // requested again and the sync time is saved before the views refresh.
                        dismissProgress()
                        requestCounts()
                        DateHelper.saveLastSyncTime()
                        updateCountViews()
                        this@DataSyncFragment.showShortToast(resources.getString(R.string.data_sync_completed))
                    }
                } else {
                    // An empty or missing package list also finishes the sync, with the same steps
                    // as the last page.
                    dismissProgress()
                    requestCounts()
                    DateHelper.saveLastSyncTime()
                    updateCountViews()
                    this@DataSyncFragment.showShortToast(resources.getString(R.string.data_sync_completed))
                }
            }
        }
    }

    private fun updateCountViews(){
        // Each label reads saved/total, for example 50/120 after one stored page of a 120-record
        // phase.
        view?.findViewById<TextView>(R.id.tvTestCount)?.text = String.format("%s/%s", testsSaved, testTotal)
        view?.findViewById<TextView>(R.id.tvPackageCount)?.text = String.format("%s/%s", packagesSaved, packageTotal)
        view?.findViewById<TextView>(R.id.tvCompanyListCount)?.text = String.format("%s/%s", corporatesSaved, corporateTotal)

        // Reads the same stored timestamp twice, once for the date and once for the 12-hour time.
        val tvLastSyncedDate = formatDate(preferenceStore().getLong("lastSyncedDate"))
        val tvLastSyncedDateTime = DateHelper.formatTime12(preferenceStore().getLong("lastSyncedDate"))

        view?.findViewById<TextView>(R.id.tvLastSyncedDate)?.text = String.format("Last Sync on %s, at %s", tvLastSyncedDate, tvLastSyncedDateTime)
    }

    // Shared preference store, created on first use
    private fun preferenceStore(): PreferenceStore {
        // If no instance exists, one is built with a null argument and kept in the static field
        // for later calls.
        var store = PreferenceStore.instance
        if (store == null) {
            store = PreferenceStore(null)
        }
        PreferenceStore.instance = store
        return store
    }


    private fun formatDate(timestamp: Long?): String {
        val calendar = Calendar.getInstance()
        // A null timestamp shows the current time instead.
        calendar.timeInMillis = if(timestamp != null) timestamp else System.currentTimeMillis()
        // Pattern gives a two-digit day, a short month name and a four-digit year in the device
        // locale and time zone.
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(calendar.time)
    }

    override fun onError(message: ErrorResponse) {
        // An error stops the chain, because no next page or phase is requested, and the counters
        // keep whatever they had reached.
        dismissProgress()
        this.showShortToast(message.message)
    }

    /**
     * Only calls the superclass, so coroutines that are already running still finish their inserts
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
