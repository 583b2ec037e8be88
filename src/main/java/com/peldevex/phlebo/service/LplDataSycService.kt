/*
 * Runs a one-shot foreground sync that downloads reference data page by page and stores it in
 * PhleboDatabase. onStartCommand guards against overlapping runs, posts a foreground notification
 * and sends the config request. onSuccess, whose configRequestCode branch takes a ConfigEntity,
 * then drives a fixed chain: corporates, plain tests, packages, discount groups, states and
 * cities. Each request is sent only from the handler of the one before it, so the stages run
 * strictly in order and share the totalCount and loadedCount counters and the per-stage page
 * numbers. Any error stops the service, and the last city page records the sync time.
 */
package com.peldevex.phlebo.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import app.network.callback.PhleboPresenter
import app.network.callback.ResponseListener
import app.prefs.DateHelper
import app.prefs.PreferenceStore
import app.service.BaseSyncService
import app.service.LplDataSyncCallback
import app.util.AppTextUtils
import com.peldevex.phlebo.database.CityEntity
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.database.StateEntity
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.city.CityResponse
import com.peldevex.phlebo.network.response.corporate.CorporateResponse
import com.peldevex.phlebo.network.response.discount.discountGroup.DiscountGroupResponse
import com.peldevex.phlebo.network.response.state.StateResponse
import com.peldevex.phlebo.network.response.tests.GetTestsResponse
import com.peldevex.phlebo.ui.activities.HomeScreenActivity
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import app.network.callback.loadCorporateData
import app.network.callback.loadDiscountGroupsDefault
import app.network.callback.loadLocationsByCity
import app.network.callback.loadTests

/**
 * Started service that acts as the ResponseListener whose onSuccess and onError receive each
 * stage's reply, so one instance walks the whole chain.
 */
class LplDataSycService : BaseSyncService<PhleboPresenter>(), ResponseListener {

    /**
     * Shared by every paged stage: totalCount is the count from the latest reply that carried a
     * positive one, and loadedCount is how many rows have been added since that reset.
     */
    private var totalCount = 0
    private var loadedCount = 0
    /**
     * Set in onStartCommand and cleared on completion or error, so a second start during a running
     * sync does nothing but return.
     */
    private var syncRunning = false

    /**
     * Each request code tags which stage a reply belongs to; onSuccess switches on it to decide
     * what to store and what to request next.
     */
    private val corporateRequestCode = 2001
    /**
     * Public field unlike its siblings, so code outside this class can refer to the config stage's
     * code.
     */
    @JvmField val configRequestCode = 2003
    private val testFirstPageRequestCode = 2004
    private val testPageRequestCode = 2005
    private val discountRequestCode = 2006
    private val stateRequestCode = 2007
    private val cityRequestCode = 2008

    /**
     * One-based page counters per stage; corporatePage is also reused as the page counter for the
     * plain test list after the corporate stage resets it to 1, while testPage counts package
     * pages.
     */
    private var corporatePage = 1
    private var testPage = 1
    private var discountPage = 1
    private var statePage = 1
    private var cityPage = 1
    /**
     * Page size sent with every paged request; the corporate stage's page arithmetic depends on
     * it.
     */
    private var pageSize = 50
    /**
     * Filled in onCreate from preferences and passed with every test and package request.
     */
    private var cityId: String = ""

    override fun onCreate() {
        super.onCreate()
        // Creates the shared PreferenceStore on first use and publishes it, the same pattern used
        // wherever preferences are read below.
        val preferences = PreferenceStore.instance ?: PreferenceStore()
        PreferenceStore.instance = preferences
        cityId = preferences.getString("cityId")
    }

    // Every response stores its page and then asks for the next page or the next data set:
    // corporates, tests, packages, discount groups, states and cities.
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        // Each branch casts responseObject to the type its stage expects.
        when (apiRequestCode) {
            corporateRequestCode -> {
                val corporateResponse = responseObject as CorporateResponse
                // A reply without data goes on to the tests, as an empty page does.
                val data = corporateResponse.data?.corporate
                // Only a non-empty page updates the totals and may trigger another corporate page.
                if (data != null && data.isNotEmpty()) {
                    val count = corporateResponse.data?.count
                    if (count != null) {
                        val countData = count.toInt()
                        // A zero or negative count leaves the previous totals in place.
                        if (countData > 0) {
                            totalCount = countData
                            loadedCount = 0
                        }
                    }

                    // The insert runs on its own IO coroutine, so the next request goes out
                    // without waiting for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        PhleboDatabase.getInstance(baseContext)
                            .corporateDao()
                            .insertAll(data)
                    }
                    loadedCount += data.size
                    // Corporate paging stops on page arithmetic, not loadedCount: with count 120
                    // and pageSize 50, pages 1 and 2 give 50 and 100, both below 120, so page 3 is
                    // fetched; 150 is not below 120, so the chain moves to tests.
                    if (corporatePage * pageSize < totalCount) {
                        corporatePage++
                        val preferences = PreferenceStore.instance ?: PreferenceStore()
                        PreferenceStore.instance = preferences
                        presenter.loadCorporateData(
                            corporatePage,
                            pageSize,
                            dataAreaCode = preferences.getString("dataAreaCode"),
                            requestCode = corporateRequestCode
                        )
                        // Returning skips the move to tests until the last corporate page has
                        // arrived.
                        return
                    }
                }
                // Reset so corporatePage can serve as the page counter for the plain test list.
                corporatePage = 1
                presenter.loadTests(
                    pageSize,
                    corporatePage,
                    cityId,
                    isPackage = 0,
                    requestCode = testFirstPageRequestCode
                )
            }

            // Config stage, the first reply of a sync.
            configRequestCode -> {
                val configEntity = responseObject as ConfigEntity
                val preferences = PreferenceStore.instance ?: PreferenceStore()
                PreferenceStore.instance = preferences
                // The config value is saved under source before any paged data is requested.
                preferences.putString("source", configEntity.configValue)
                // Clearing and the first corporate request share one coroutine, so the request is
                // only sent once the table is empty and fresh rows cannot be wiped by the clear.
                CoroutineScope(Dispatchers.IO).launch {
                    PhleboDatabase.getInstance(baseContext).corporateDao()
                        .clearTable()
                    val dataAreaPreferences = PreferenceStore.instance ?: PreferenceStore()
                    PreferenceStore.instance = dataAreaPreferences
                    // No page or size is passed here, unlike the later corporate requests.
                    presenter.loadCorporateData(
                        dataAreaCode = dataAreaPreferences.getString("dataAreaCode"),
                        requestCode = corporateRequestCode
                    )
                }
            }

            // Plain test list, paged with corporatePage.
            testFirstPageRequestCode -> {
                val getTestsResponse = responseObject as GetTestsResponse
                // A reply without data, or with a missing or empty test list, skips straight to
                // the package list at testPage.
                if (getTestsResponse.data == null) {
                    presenter.loadLocationsByCity(
                        pageSize, testPage, cityId,
                        active = 1,
                        requestCode = testPageRequestCode
                    )
                    return
                }
                val data = getTestsResponse.data.test
                if (data == null || data.isEmpty()) {
                    presenter.loadLocationsByCity(
                        pageSize, testPage, cityId,
                        active = 1,
                        requestCode = testPageRequestCode
                    )
                    return
                }
                val page = getTestsResponse.data.page
                // Totals reset only on page 1, so later pages keep adding to loadedCount.
                if (page != null && page == 1) {
                    val count = getTestsResponse.data?.count
                    if (count != null) {
                        val countData = count.toInt()
                        if (countData > 0) {
                            totalCount = countData
                            loadedCount = 0
                        }
                    }
                }

                val toInsertData = getTestsResponse.data.test
                CoroutineScope(Dispatchers.IO).launch {
                    // Marks each row as a plain test with xIsPackage 0 on the IO thread just
                    // before the batch is inserted.
                    for (test in getTestsResponse.data.test) {
                        test.xIsPackage = 0
                    }
                    PhleboDatabase.getInstance(baseContext)
                        .testDao()
                        .insertAll(toInsertData)
                }
                loadedCount += getTestsResponse.data.test.size

                // Example: count 120 and pageSize 50 give 50, 100 and then 120 rows loaded after
                // pages 1 to 3; only then does the chain request packages.
                if (loadedCount < totalCount) {
                    corporatePage++
                    presenter.loadTests(
                        pageSize,
                        corporatePage,
                        cityId,
                        isPackage = 0,
                        requestCode = testFirstPageRequestCode
                    )
                } else {
                    presenter.loadLocationsByCity(
                        pageSize, testPage, cityId,
                        active = 1,
                        requestCode = testPageRequestCode
                    )
                }
            }

            // Package pages, whose test rows are flagged with xIsPackage 1 before insertion.
            testPageRequestCode -> {
                val getTestsResponse = responseObject as GetTestsResponse
                val data = getTestsResponse.data?.test

                if (data != null && data.isNotEmpty()) {
                    for (test in getTestsResponse.data.test) {
                        test.xIsPackage = 1
                    }
                    val count = getTestsResponse.data?.count
                    if (count != null) {
                        val countData = count.toInt()
                        // Unlike the plain test stage, any page with a positive count resets the
                        // totals here, and the discount, state and city stages do the same.
                        if (countData > 0) {
                            totalCount = countData
                            loadedCount = 0
                        }
                    }

                    val toInsertData = getTestsResponse.data.test
                    CoroutineScope(Dispatchers.IO).launch {
                        PhleboDatabase.getInstance(baseContext)
                            .testDao()
                            .insertAll(toInsertData)
                    }
                    loadedCount += getTestsResponse.data.test.size

                    // Requests the next package page while fewer rows than the count have been
                    // added; otherwise, or on an empty page, the chain moves to discount groups.
                    if (loadedCount < totalCount) {
                        testPage++
                        presenter.loadLocationsByCity(
                            pageSize, testPage, cityId,
                            isPackage = 1,
                            active = 1,
                            requestCode = testPageRequestCode
                        )
                    } else
                        presenter.loadDiscountGroupsDefault(
                            pageSize, discountPage,
                            requestCode = discountRequestCode
                        )
                } else
                    presenter.loadDiscountGroupsDefault(
                        pageSize, discountPage,
                        requestCode = discountRequestCode
                    )
            }

            // Discount groups; a null data or an empty result goes straight on to states.
            discountRequestCode -> {
                val discountListResponse = responseObject as DiscountGroupResponse
                if (discountListResponse.data == null)
                    presenter.loadStates(
                        statePage, pageSize,
                        stateRequestCode
                    )
                else {
                    val data = discountListResponse.data.result
                    if (!data.isNullOrEmpty()) {
                        val count = discountListResponse.data?.count
                        if (count != null) {
                            val countData = count.toInt()
                            if (countData > 0) {
                                totalCount = countData
                                loadedCount = 0
                            }
                        }
                        val toInsertData = discountListResponse.data.result
                        CoroutineScope(Dispatchers.IO).launch {
                            // Rows are written one at a time with insert inside a single IO
                            // coroutine.
                            for (tItem in toInsertData) {
                                PhleboDatabase.getInstance(baseContext)
                                    .discountGroupDao()
                                    .insert(tItem)
                            }
                        }
                        loadedCount +=
                            discountListResponse.data.size ?: 0

                        // More discount pages while loadedCount is below totalCount, then states
                        // from statePage.
                        if (loadedCount < totalCount) {
                            discountPage++
                            presenter.loadDiscountGroupsDefault(
                                pageSize, discountPage,
                                requestCode = discountRequestCode
                            )
                        } else {
                            presenter.loadStates(
                                statePage, pageSize,
                                stateRequestCode
                            )
                        }
                    } else
                        presenter.loadStates(
                            statePage, pageSize,
                            stateRequestCode
                        )
                }
            }

            // States; a null data or an empty result goes straight on to cities.
            stateRequestCode -> {
                val stateResponse = responseObject as StateResponse
                if (stateResponse.data == null)
                    presenter.loadCityPage(
                        cityPage, pageSize,
                        cityRequestCode
                    )
                else {
                    val data = stateResponse.data.result
                    if (!data.isNullOrEmpty()) {
                        val count = stateResponse.data?.count
                        if (count != null) {
                            val countData = count.toInt()
                            if (countData > 0) {
                                totalCount = countData
                                loadedCount = 0
                            }
                        }
                        val toInsertData = stateResponse.data.result
                        CoroutineScope(Dispatchers.IO).launch {
                            for (cItem in toInsertData) {
                                // A StateEntity is built only when the item, its stateId and its
                                // stateName are all non-null; other items are skipped.
                                val stateEntity = cItem?.stateId?.toInt()?.let {
                                    cItem.stateName?.let { stateName ->
                                        StateEntity(
                                            it,
                                            stateName
                                        )
                                    }
                                }
                                if (stateEntity != null) {
                                    PhleboDatabase.getInstance(baseContext)
                                        .stateDao()
                                        .insert(stateEntity)
                                }
                            }
                        }
                        loadedCount +=
                            stateResponse.data.result.size

                        // Requests the next state page while loadedCount is below totalCount, then
                        // moves to cities from cityPage.
                        if (loadedCount < totalCount) {
                            statePage++
                            presenter.loadStates(
                                statePage, pageSize,
                                stateRequestCode
                            )
                        } else {
                            presenter.loadCityPage(
                                cityPage, pageSize,
                                cityRequestCode
                            )
                        }
                    } else
                        presenter.loadCityPage(
                            cityPage, pageSize,
                            cityRequestCode
                        )
                }
            }

            // Cities are the final stage; both the last page and an empty or missing result end
            // the sync.
            cityRequestCode -> {
                val cityResponse = responseObject as CityResponse
                val data = cityResponse.data?.result
                if (!data.isNullOrEmpty()) {
                    val count = cityResponse.data.count
                    if (count != null) {
                        val countData = count.toInt()
                        if (countData > 0) {
                            totalCount = countData
                            loadedCount = 0
                        }
                    }
                    val toInsertData = cityResponse.data.result
                    CoroutineScope(Dispatchers.IO).launch {
                        for (cItem in toInsertData) {
                            // A CityEntity needs stateId, cityId, stateName, cityName and active
                            // all present, with active converted to an Int; any item missing one
                            // of them is dropped.
                            val cityEntity = cItem?.stateId?.toInt()?.let { itemStateId ->
                                cItem.cityId?.toInt()?.let { itemCityId ->
                                    val itemStateName = cItem.stateName
                                    val itemCityName = cItem.cityName
                                    val itemActive = cItem.active
                                    if (itemStateName != null && itemCityName != null && itemActive != null) {
                                        CityEntity(
                                            itemStateId,
                                            itemCityId,
                                            itemStateName,
                                            itemCityName,
                                            itemActive.toInt()
                                        )
                                    } else null
                                }
                            }
                            if (cItem != null && cityEntity != null) {
                                PhleboDatabase.getInstance(baseContext)
                                    .cityDao()
                                    .insert(cityEntity)
                            }
                        }
                    }
                    loadedCount +=
                        cityResponse.data.result.size

                    if (loadedCount < totalCount) {
                        cityPage++
                        presenter.loadCityPage(
                            cityPage, pageSize,
                            cityRequestCode
                        )
                    } else {
                        // Records the finish time, clears the running flag so a later start can
                        // sync again, and stops the service.
                        DateHelper.saveLastSyncTime()
                        Log.e("DataSyncService", "Data Sync Completed !")
                        syncRunning = false
                        stopSelf()
                    }
                } else {
                    DateHelper.saveLastSyncTime()
                    Log.e("DataSyncService", "Data Sync Completed !")
                    syncRunning = false
                    stopSelf()
                }
            }
        }
    }

    /**
     * A failure at any stage ends the whole chain with no retry: the message is shown as a long
     * Toast and the service stops.
     */
    override fun onError(message: ErrorResponse) {
        syncRunning = false
        Toast.makeText(this, message.message, Toast.LENGTH_LONG).show()
        stopSelf()
    }

    /**
     * Returns null, so the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A start that arrives while a sync is running only returns START_NOT_STICKY.
        if (!syncRunning) {
            syncRunning = true

            // On Android O and later the channel must exist before a notification that names it is
            // posted.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "App Channel",
                    "locationChannel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                val manager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(channel)
            }
            val notificationIntent = Intent(this, HomeScreenActivity::class.java)
            // Tapping the notification opens HomeScreenActivity.
            val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0)

            val builder = NotificationCompat.Builder(this, "App Channel").apply {
                setContentTitle("Sample Diagnostics")
                setContentText("Syncing Data")
                setContentIntent(pendingIntent)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setChannelId("App Channel")
                }
            }

            val notification = builder.build()
            // Promotes the service to the foreground with notification id 1198 before any network
            // work starts.
            startForeground(1198, notification)

            // The config Retrofit service is built once and kept in NetworkService.configService,
            // so later starts reuse it.
            if (NetworkService.configService == null) {
                val clientBuilder = OkHttpClient.Builder()
                // Connect timeout of 60 seconds and read timeout of 30 seconds are set on the
                // builder passed to buildOkHttpClient.
                clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
                clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
                val retrofit: Retrofit = AppTextUtils.createRetrofitBuilder("https://master-api.example/v1/").client(
                    AppTextUtils.buildOkHttpClient(
                        clientBuilder,
                        30L,
                        TimeUnit.SECONDS,
                        clientBuilder
                    )
                )
                    .build()
                NetworkService.configService = retrofit.create(NetworkService.ConfigService::class.java)
            }
            // The config request starts the chain; every later request is issued from onSuccess.
            NetworkService.configService!!.getConfig().enqueue(LplDataSyncCallback(this))
        }

        // START_NOT_STICKY means the system does not restart the service after killing it, so an
        // interrupted sync waits for the next explicit start.
        return START_NOT_STICKY
    }

    /**
     * Nothing is cancelled here; the IO coroutines run in their own scopes, which are not tied to
     * the service.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
