/*
 * Runs a manual data sync screen. A button starts a chain of paged requests through the presenter,
 * and each success callback stores its page in the local database and picks the next request. The
 * chain goes corporates, then tests, then packages, with pageNumber reset to 1 at each phase. It
 * ends by saving the sync time and requesting the totals again. Shared counter fields hold the
 * server totals, the rows handled so far and the rows inserted, and refreshCounts shows them as
 * synced/total.
 */
package com.peldevex.phlebo.ui.activities.settings

import app.network.callback.BasePresenterActivity
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.corporate.CorporateResponse
import com.peldevex.phlebo.network.response.tests.GetTestsResponse
import app.ui.listeners.BaseActivity
import app.network.callback.Presenter
import app.network.callback.PhleboPresenter
import app.network.callback.ResponseListener
import app.prefs.DateHelper
import app.prefs.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import app.network.callback.loadCorporateData
import app.network.callback.loadLocationsByCity
import app.network.callback.loadTests

class SyncDataActivity : BasePresenterActivity<Presenter<ResponseListener>>(), ResponseListener {
    /**
     * Holds the latest positive count the server reported for the current phase. It is copied into
     * corporateCount, testCount or packageCount when that phase's page is handled.
     */
    var totalTests: Int = 0
    /**
     * Counts rows actually inserted per kind, summed from insertAll results on IO threads under
     * synchronized(this). Each is reset to 0 when a sync starts.
     */
    var syncedTests: Int = 0
    var syncedPackages: Int = 0
    var syncedCorporates: Int = 0

    /**
     * Every request below casts presenter to PhleboPresenter, so this must keep returning that
     * type or those casts throw ClassCastException.
     */
    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    /**
     * Totals shown after the slash in each row. They are set from totalTests during a sync, or
     * from the 1003–1005 count responses.
     */
    var testCount: Int = 0
    var packageCount: Int = 0
    var corporateCount: Int = 0
    /**
     * Rows received so far in the current phase, compared with totalTests to decide whether to ask
     * for another page. It is reset to 0 whenever a response carries a positive count.
     */
    var processedTests: Int = 0
    val pageSize: Int = 50
    /**
     * Page numbers start at 1. This is set back to 1 before each phase's first request and
     * incremented before each follow-up page.
     */
    var pageNumber: Int = 1
    /**
     * Read from preferences in onCreate and sent with tests and packages requests, but not with
     * corporate requests.
     */
    var cityId: String = ""

    /**
     * Shows each row as synced/total, so 120 inserted tests out of 150 shows 120/150, and rewrites
     * the last-sync line from the stored timestamp. Views are looked up null-safely, so a missing
     * view is skipped.
     */
    fun refreshCounts() {

        findViewById<TextView>(R.id.tvTestCount)?.let { tv ->
            tv.text = String.format("%s/%s", syncedTests, testCount)
        }
        findViewById<TextView>(R.id.tvPackageCount)?.let { tv ->
            tv.text = String.format("%s/%s", syncedPackages, packageCount)
        }
        findViewById<TextView>(R.id.tvCompanyListCount)?.let { tv ->
            tv.text = String.format("%s/%s", syncedCorporates, corporateCount)
        }

        // Both parts come from the same stored lastSyncedDate value: the date is formatted here
        // and the 12-hour time by DateHelper.
        val syncedDate = formatSyncDate(PreferenceStore.getInstance().getLong("lastSyncedDate"))
        val syncedTime = DateHelper.formatTime12(PreferenceStore.getInstance().getLong("lastSyncedDate"))
        findViewById<TextView>(R.id.tvLastSyncedDate)?.let { tv ->
            tv.text = String.format("Last Sync on %s, at %s", syncedDate, syncedTime)
        }

    }

    // Sync runs page by page: corporates (1002), then tests (1000), then packages (1001)
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        // Codes 1000–1002 reach refreshCounts after the when unless a branch returns. Codes
        // 1003–1005 and unknown codes return early.
        when (apiRequestCode) {
            // Packages phase, the last in the chain.
            1001 -> {
                val data = responseObject as GetTestsResponse
                val testList = data.data
                val packageList = testList?.test

                if (testList != null && !packageList.isNullOrEmpty()) {
                    testList.count?.let {
                        if (it.toInt() > 0) {
                            processedTests = 0
                            totalTests = it.toInt()
                        }
                    }

                    // Marks each row as a package before insert; packages go through testDao like
                    // tests, and xIsPackage tells them apart.
                    packageList.forEach {
                        it.xIsPackage = 1
                    }

                    // The insert runs off the main thread and the page logic below does not wait
                    // for it, so syncedPackages may not include this page yet when counts are
                    // redrawn.
                    CoroutineScope(Dispatchers.IO).launch {
                        val insertedIds = PhleboDatabase.getInstance(baseContext)
                            .testDao()
                            .insertAll(packageList)

                        synchronized(this@SyncDataActivity) {
                            syncedPackages += insertedIds.size
                        }
                    }
                    // Advances by the size field reported in the response, not by the list length.
                    // A null size adds nothing.
                    processedTests += testList.size ?: 0
                    packageCount = totalTests

                    // Returns after asking for the next page, so refreshCounts is skipped for this
                    // response, unlike the tests and corporates phases.
                    if (processedTests < packageCount) {
                        // Fetch more data
                        pageNumber++
                        (presenter as PhleboPresenter).loadLocationsByCity(
                            pageSize,
                            pageNumber,
                            cityId,
                            isPackage = 1,
                            apiRequestCode = 1001
                        )
                        return
                    }
                }
                // Stop Processing...
                observeCounts()
                loadingFailed()

                PreferenceStore.getInstance().putLong(
                    "lastSyncedDate",
                    System.currentTimeMillis()
                )

                DateHelper.saveLastSyncTime()
                val msg = resources.getString(R.string.data_sync_completed)
                showToast(msg)
            }


            // Tests phase. It has the same shape as packages, but rows get xIsPackage 0 and the
            // flag is set inside the coroutine. When done, or when the page is empty, it starts
            // packages at page 1.
            1000 -> {
                val data = responseObject as GetTestsResponse
                val testList = data.data
                val packageList = testList?.test

                if (testList != null && !packageList.isNullOrEmpty()) {
                    testList.count?.let {
                        if (it.toInt() > 0) {
                            processedTests = 0
                            totalTests = it.toInt()
                        }
                    }

                    CoroutineScope(Dispatchers.IO).launch {
                        packageList.forEach {
                            it.xIsPackage = 0
                        }
                        val insertedIds = PhleboDatabase.getInstance(baseContext)
                            .testDao()
                            .insertAll(packageList)
                        synchronized(this@SyncDataActivity) {
                            syncedTests += insertedIds.size
                        }
                    }
                    // For example, a count of 30 and a 30-row page give processedTests 30, which
                    // is not below testCount 30, so packages start next.
                    processedTests += packageList.size
                    testCount = totalTests

                    if (processedTests < testCount) {
                        // Fetch more data
                        pageNumber++
                        (presenter as PhleboPresenter).loadTests(
                            pageSize,
                            pageNumber,
                            cityId,
                            isPackage = 0,
                            apiRequestCode = 1000
                        )
                    } else {
                        // Fetch all packages
                        pageNumber = 1
                        (presenter as PhleboPresenter).loadLocationsByCity(
                            pageSize,
                            pageNumber,
                            cityId,
                            isPackage = 1,
                            apiRequestCode = 1001
                        )
                    }
                } else {
                    // Fetch all packages
                    pageNumber = 1
                    (presenter as PhleboPresenter).loadLocationsByCity(
                        pageSize,
                        pageNumber,
                        cityId,
                        isPackage = 1,
                        apiRequestCode = 1001
                    )
                }

            }

            // Corporates phase, the first in the chain. A null data body hides progress and ends
            // the chain, while an empty list skips straight to tests.
            1002 -> {
                val data = responseObject as CorporateResponse
                val testList = data.data ?: run {
                    loadingFailed()
                    return
                }
                val corporateList = testList.corporate

                if (corporateList.isNullOrEmpty()) {
                    // Fetch Tests Data
                    pageNumber = 1
                    (presenter as PhleboPresenter).loadTests(
                        pageSize,
                        pageNumber,
                        cityId,
                        isPackage = 0,
                        apiRequestCode = 1000
                    )
                    return
                }

                testList.count?.let {
                    if (it.toInt() > 0) {
                        processedTests = 0
                        totalTests = it.toInt()
                    }
                }

                CoroutineScope(Dispatchers.IO).launch {
                    val insertedIds = PhleboDatabase.getInstance(baseContext)
                        .corporateDao()
                        .insertAll(corporateList)

                    synchronized(this@SyncDataActivity) {
                        syncedCorporates += insertedIds.size
                    }
                }
                // corporateCount takes the server total, not the inserted count, so the row reads
                // inserted/total.
                corporateCount = totalTests
                processedTests += corporateList.size

                // Corporate requests also send dataAreaCode from preferences, and they take the
                // page number before the page size, unlike tests and packages.
                if (processedTests < totalTests) {
                    // Fetch more data
                    pageNumber++
                    (presenter as PhleboPresenter).loadCorporateData(
                        pageNumber,
                        pageSize,
                        dataAreaCode = PreferenceStore.getInstance().getString("dataAreaCode"),
                        apiRequestCode = 1002
                    )
                } else {
                    // Fetch Tests Data
                    pageNumber = 1
                    (presenter as PhleboPresenter).loadTests(
                        pageSize,
                        pageNumber,
                        cityId,
                        isPackage = 0,
                        apiRequestCode = 1000
                    )
                }
            }

            // Count responses from observeCounts fill the total and show it as n/n. They return
            // early so refreshCounts does not overwrite them with the synced counters.
            1003 -> {
                testCount = responseObject as Int
                findViewById<TextView>(R.id.tvTestCount)?.apply {
                    text = String.format("%s/%s", testCount, testCount)
                }
                return
            }

            1004 -> {
                packageCount = responseObject as Int
                findViewById<TextView>(R.id.tvPackageCount)?.apply {
                    text = String.format("%s/%s", packageCount, packageCount)
                }
                return
            }

            1005 -> {
                corporateCount = responseObject as Int
                findViewById<TextView>(R.id.tvCompanyListCount)?.apply {
                    text = String.format("%s/%s", corporateCount, corporateCount)
                }
                return
            }

            else -> return
        }
        refreshCounts()
    }

    /**
     * No further request is made, so any error stops the chain at its current phase. A null
     * message gives an empty toast.
     */
    override fun onError(message: ErrorResponse) {
        loadingFailed()
        showToast(message.message ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sync_data)

        val toolBar = findViewById<Toolbar>(R.id.toolBar)
        setupToolbar(toolBar, true, true)
        setToolbarTitle(resources.getString(R.string.data_sync))

        cityId = PreferenceStore.getInstance().getString("cityId")

        // Resets the synced counters and totals so a new sync starts from 0/0, then starts the
        // chain with corporates page 1.
        findViewById<Button>(R.id.btnSyncData).setOnClickListener {
            showLoading()
            syncedCorporates = 0
            syncedTests = 0
            syncedPackages = 0

            testCount = 0
            packageCount = 0
            corporateCount = 0
            // Fetch Company List Data
            pageNumber = 1
            (presenter as PhleboPresenter).loadCorporateData(
                pageNumber,
                pageSize,
                dataAreaCode = PreferenceStore.getInstance().getString("dataAreaCode"),
                apiRequestCode = 1002
            )

            // Runs right after the first request is made, so it shows the zeroed counters until
            // responses arrive.
            refreshCounts()
        }

        // Requests the totals at startup so the rows show counts before any sync.
        observeCounts()

        val syncedDate = formatSyncDate(PreferenceStore.getInstance().getLong("lastSyncedDate"))
        val syncedTime = DateHelper.formatTime12(PreferenceStore.getInstance().getLong("lastSyncedDate"))
        findViewById<TextView>(R.id.tvLastSyncedDate)?.let { tv ->
            tv.text = String.format("Last Sync on %s, at %s", syncedDate, syncedTime)
        }

    }

    /**
     * The test count is requested with 0 and 1, the same values the sync writes into xIsPackage
     * for tests and packages. The replies come back under 1003 and 1004, and the corporate count
     * under 1005.
     */
    fun observeCounts() {
        (presenter as PhleboPresenter).loadTestCount(0, 1003)
        (presenter as PhleboPresenter).loadTestCount(1, 1004)
        (presenter as PhleboPresenter).loadCompleteCorporateCount(1005)
    }

    /**
     * A null timestamp falls back to the current time. The output uses the device locale and time
     * zone, with a two-digit day, a short month name and a four-digit year.
     */
    fun formatSyncDate(timestamp: Long?): String {
        val timezone = Calendar.getInstance()
        timezone.timeInMillis = timestamp ?: System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply {
            this.timeZone = TimeZone.getDefault()
        }
        return dateFormat.format(timezone.time)
    }

    /**
     * Every menu item, including the toolbar's up arrow, goes back and is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    // Shows the blocking progress dialog while the sync chain runs.
    private fun showLoading() {
        onReady()
    }

    // Closes the progress dialog once the chain stops, whether it finished or failed.
    private fun loadingFailed() {
        hideProgress()
    }
}
