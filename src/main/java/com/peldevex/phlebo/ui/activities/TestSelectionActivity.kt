/*
 * Lets the user pick lab tests and packages for one patient. Each pick is checked against sex,
 * age, supplementary-test and parameter overlaps, and the result either goes back to the caller or
 * forward to the next booking screen. onCreate reads the patient and mode from the intent, starts
 * the recommended-test, wellness and DCP requests, and wires the recommended row and both pager
 * fragments to handleTestSelection or toggleTestSelection. Those run the checks, then selectTest
 * or selectPackage change the shared selectedTests and selectedPackages lists and refresh every
 * view. onSuccess routes each result by its integer request code into that same state.
 */
package com.peldevex.phlebo.ui.activities

import app.network.callback.BasePresenterActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.request.slot.UnBlockAttributes
import com.peldevex.phlebo.network.request.slot.UnBlockRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.dcp.available.GetAvailableTestsResponse
import com.peldevex.phlebo.network.response.dcp.earned.EarnedTestItem
import com.peldevex.phlebo.network.response.dcp.earned.GetEarnedTestsResponse
import com.peldevex.phlebo.network.response.tests.GetTestsResponse
import com.peldevex.phlebo.network.response.tests.TestItem
import com.peldevex.phlebo.network.response.tests.wellness.WellnessTestsResponse
import app.network.callback.GetAvailableTestsCallback as AvailableDcpTestsCallback
import app.ui.listeners.BaseActivity
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.RequestCodeObserver as RecommendedTestsCallback
import app.network.callback.ResponseListener
import app.mobile.core.ui.common.PackageConfirmCallback
import app.ui.listeners.PackageFirstComparator
import app.mobile.core.ui.common.TestConfirmCallback
import app.ui.listeners.TestProceedClickListener
import app.ui.listeners.BaseActivity.Companion.otherDiscountRequest as orderOtherDiscountRequest
import app.ui.fragments.DcpBurnFragment
import app.ui.fragments.PackageFragment
import app.ui.fragments.SmartReportFragment
import app.ui.fragments.TestFragment
import app.ui.fragments.TestPackageFragment
import app.ui.adapter.MainPagerAdapter
import app.ui.tests.adapters.RecommendedTestsAdapter
import app.prefs.DateHelper
import app.prefs.PreferenceStore
import app.coupon.CouponPresenter
import java.util.ArrayList
import java.util.HashMap
import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Serves as both the activity and the ResponseListener of its own presenter, so every request
 * started here reports back through onSuccess or onError below.
 */
class TestSelectionActivity : BasePresenterActivity<Presenter<ResponseListener>>(), ResponseListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Kept so onCreateOptionsMenu can hide the back-to-home action when screenMode is 11.
     */
    private var backToHomeMenuItem: MenuItem? = null
    /**
     * Built in onCreate; selectPackage, selectTest and the code-16 branch of onSuccess all touch
     * it, so they must not run before onCreate has assigned it.
     */
    lateinit var testFragment: TestFragment
    /**
     * Read from the "extraCovidParam" extra, cleared when a test with covidAntibody 1 is selected,
     * and sent on under the same key by proceedToNextScreen.
     */
    @JvmField var covidSymptom: com.peldevex.phlebo.network.request.order.updateorder.CovidSymptom? = null
    /**
     * This class only sorts this list and forwards it as "testInfoList"; its contents must already
     * be in place when proceedToNextScreen runs.
     */
    @JvmField var testInfoList = arrayListOf<com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem>()
    /**
     * Only forwarded unchanged under "testInfoCouponList" to TaskSummaryDetailsActivity or
     * SelectSlotActivity.
     */
    @JvmField var testInfoCouponList = arrayListOf<com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem>()
    /**
     * PhleboPresenter gets this activity twice: once as context and once as the listener that
     * receives onSuccess and onError.
     */
    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, this)
    /**
     * Chooses how a non-empty restriction message is shown. True opens a confirm dialog that can
     * still add the item; false shows a snackbar and the item is not added. Each selection attempt
     * resets it first, and the conflict checks may set it.
     */
    var needsConfirmation = false

    /**
     * Created in onCreate and holding both tab fragments; null only before onCreate.
     */
    private var pagerAdapter: MainPagerAdapter? = null
    lateinit var packageFragment: PackageFragment
    /**
     * Taken from the "From" extra, default 12. The value 11 has four effects here: the selection
     * is returned to the caller, it is preloaded from "selectedTestList", the back-to-home menu
     * item is hidden, and back works without a confirmation.
     */
    private var screenMode = 12
    /**
     * Passed through unchanged under "hcFactorCharge"; this class never changes it from 0.
     */
    @JvmField var hcFactorCharge = 0
    /**
     * Passed through under "specialHcCharge"; -1f stays unless another writer sets the field.
     */
    @JvmField var specialHcCharge = -1f

    /**
     * In mode 11, holds the TestInfoItem list exactly as it arrived in the intent.
     */
    private var selectedTestInfo = arrayListOf<com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem>()

    /**
     * Holds every selected item, tests and packages alike. selectPackage adds packages here as
     * well as to selectedPackages, and removeTest removes by itemId from both lists.
     */
    @JvmField
    var selectedTests = arrayListOf<com.peldevex.phlebo.network.response.tests.TestItem>()
    /**
     * Only packages; onSuccess code 16 rebuilds it from the items with xIsPackage == 1.
     */
    var selectedPackages = arrayListOf<com.peldevex.phlebo.network.response.tests.TestItem>()

    /**
     * Set just before the code-18 DCP panel request, so the response handler knows which itemId to
     * record in earnedBurnItemIds.
     */
    var pendingDcpTest: com.peldevex.phlebo.network.response.tests.TestItem? = null
    /**
     * Holds the itemIds whose DCP balance was confirmed through a DcpBurnFragment codeCallback.
     * removeTest drops the id again, and a null itemId is stored as "".
     */
    @JvmField var dcpBurnItemIds = arrayListOf<String>()
    /**
     * Filled by the code-18 response and cleared per item by removeTest.
     */
    private var earnedBurnItemIds = arrayListOf<String>()

    /**
     * The non-null entries of the last code-17 response.
     */
    private var availableDcpTests = listOf<com.peldevex.phlebo.network.response.dcp.available.DcpTestItem>()
    /**
     * Balances from every code-17 entry are appended with addAll and never cleared, so a second
     * code-17 response adds the same balances again.
     */
    var earnedTests = arrayListOf<com.peldevex.phlebo.network.response.dcp.earned.EarnedTestItem>()
    /**
     * Stays as dashes until a code-17 response arrives. The loop overwrites it per entry, so the
     * last entry's card id wins, and a null id becomes four dashes.
     */
    var dcpCardId: String = "-----"

    /**
     * Filled by the code-19 response. While it is null, selectTest skips the wellness-parent check
     * and removeTest skips the wellness cleanup.
     */
    private var wellnessData: com.peldevex.phlebo.network.response.tests.wellness.WellnessData? = null

    /**
     * Read once when the activity is constructed; the !! throws if PreferenceStore has no instance
     * at that point.
     */
    private val cityId =
        PreferenceStore.getInstance()!!.getString("cityId")

    /**
     * Read from "patientDetails"; it can stay null, and every use reaches it through safe calls.
     */
    var patient: com.peldevex.phlebo.network.response.patient.PatientItem? = null


    /**
     * Forwarded as "extraOrderTypesData"; nothing here changes it from empty.
     */
    @JvmField var extraOrderTypesData = ""
    /**
     * Rebuilt on every fetchTestsForCodes call with a comma after each code, so codes A and B give
     * "A,B,".
     */
    var testCodesCsv = ""
    /**
     * Computed in onCreate from the patient's dob, with "" passed when dob is null;
     * checkAgeRestriction compares limits against it.
     */
    var patientAge: Int = 0

    /**
     * Read from the "patientid" extra, 0 when missing. Only the value 2 makes the recommended-test
     * and fetch requests send the patient's invoice account.
     */
    var patientType: Int = 0

    /**
     * Backs the recommended-tests row. It learns which items to mark through setSelectedTests, so
     * every change to selectedTests is followed by that call and notifyDataSetChanged.
     */
    var testAdapter = RecommendedTestsAdapter()
    /**
     * In mode 11 this method puts the result on this activity's own intent and closes through
     * onBackPressed, which in that mode goes straight to super.onBackPressed with no dialog. In
     * every other mode it packs the order data into a Bundle and starts either slot selection or
     * the task summary.
     */
    fun proceedToNextScreen() {
        // The list is sorted in place before either branch reads it, so the caller and the next
        // screen get the same order.
        testInfoList.sortWith(PackageFirstComparator())

        if (this.screenMode == 11) {
            // The incoming intent is reused as the result intent, so its original extras travel
            // back together with the four new ones.
            val intent: Intent = this.intent
            intent.putExtra("testInfoList", testInfoList)
            intent.putExtra("hcFactorCharge", hcFactorCharge)
            intent.putExtra("specialHcCharge", specialHcCharge)
            intent.putExtra("extraCovidParam", covidSymptom)
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        } else {
            val bArgument = Bundle()

            bArgument.putParcelable("patientDetails", patient)

            bArgument.putString("orderId", this.intent.getStringExtra("orderId"))
            bArgument.putParcelableArrayList("testInfoList", testInfoList)
            bArgument.putParcelableArrayList("testInfoCouponList", testInfoCouponList)
            bArgument.putBoolean("isChildOrder", intent.getBooleanExtra("isChildOrder", false))
            // "From" defaults to 1 here, but the later read for the branch decision defaults to 0;
            // the two only differ when the extra is missing.
            bArgument.putInt("From", intent?.extras?.getInt("From", 1) ?: 1)

            bArgument.putParcelable("extraCovidParam", covidSymptom)

            // Forwards the incoming "screenMode" extra, not this activity's screenMode field,
            // which comes from "From".
            bArgument.putInt(
                "screenMode", intent?.extras?.getInt("screenMode", 1)
                    ?: 1
            )

            bArgument.putInt("hcFactorCharge", hcFactorCharge)
            bArgument.putFloat("specialHcCharge", specialHcCharge)
            bArgument.putString("extraOrderTypesData", extraOrderTypesData)
            bArgument.putParcelable(
                "orderInfo",
                intent.getParcelableExtra<Parcelable>("orderInfo")
            )
            // slotInfo is static state on TaskSummaryDetailsActivity, so whatever slot an earlier
            // screen left there is forwarded.
            bArgument.putParcelable(
                "slotInfo",
                TaskSummaryDetailsActivity.slotInfo
            )

            val from = intent?.extras?.getInt(
                "From",
                0
            )
            bArgument.putParcelable(
                "extraWellnessData",
                wellnessData
            )

            // When "From" is 2, the "screenMode" put earlier is overwritten with 4. Slot selection
            // also gets the order id again as "extraOrderId" and the patient address repacked as
            // an Address.
            if (from != null && from == 2) {
                bArgument.putString("extraOrderId", intent.getStringExtra("orderId"))
                bArgument.putInt(
                    "screenMode",
                    4
                )
                // The address is built field by field from the patient. Every field is null when
                // the patient or its address is null, and the third argument is always "".
                bArgument.putParcelable(
                    "extraOrderAddress",
                    com.peldevex.phlebo.network.request.slot.available.Address(
                        patient?.address?.country,
                        patient?.address?.pincode,
                        "",
                        patient?.address?.address,
                        patient?.address?.city,
                        patient?.address?.street,
                        patient?.address?.latitude,
                        patient?.address?.hNo,
                        patient?.address?.locality,
                        patient?.address?.state,
                        patient?.address?.longitude
                    )
                )
                // Started with no request code, so this activity receives no result from slot
                // selection.
                launchActivity(SelectSlotActivity::class.java, bArgument)
            } else {
                // Request code 13 matches onActivityResult, which refetches full test records from
                // the returned "selectedTestList".
                launchActivity(TaskSummaryDetailsActivity::class.java, bArgument, requestCode = 13)
            }
        }
    }

    /**
     * Hides progress first, then routes the result by request code. Each branch casts
     * responseObject to the type its request returns. Codes other than 14 to 19 are ignored.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        hideProgress()
        when (apiRequestCode) {

            // Wellness mappings used by selectTest for the parent check and by removeTest for the
            // cleanup.
            19 -> {
                val wellnessTestsResponse =
                    responseObject as WellnessTestsResponse
                wellnessData = wellnessTestsResponse.data
            }

            // isEmpty on a nullable list gives true, false or null, and anything other than false
            // hides the row. A response with no data or no test list therefore hides the
            // recommendations just like an empty one.
            15 -> {
                val isRecommendedTestEmpty =
                    (responseObject as GetTestsResponse).data?.test?.isEmpty()
                // isEmpty returns a nullable value here; a missing list counts as empty.
                if (isRecommendedTestEmpty != false) {
                    // The list and its header are hidden and shown together.
                    findViewById<RecyclerView>(R.id.rvRecommendedTests).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.recommendtLL).visibility = View.GONE
                } else {
                    findViewById<RecyclerView>(R.id.rvRecommendedTests).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.recommendtLL).visibility = View.VISIBLE
                    // The adapter gets the response list itself after a cast to ArrayList, not a
                    // copy.
                    testAdapter.tests = (responseObject as GetTestsResponse).data?.test as ArrayList<TestItem>
                    testAdapter.notifyDataSetChanged()
                }
            }

            // Fetched full records replace selectedTests only when the response has items; an
            // empty or missing list keeps the current selection. selectedPackages is rebuilt
            // either way, so it always matches the packages now in selectedTests.
            16 -> {
                val testsResponse = responseObject as GetTestsResponse
                val selectedList = testsResponse.data?.test as ArrayList<TestItem>? ?: arrayListOf()
                if (selectedList.isNotEmpty()) {
                    selectedTests = selectedList
                }
                // The filtered packages are spread into a new ArrayList, so selectedPackages does
                // not share storage with selectedTests.
                selectedPackages = arrayListOf(
                    *(selectedTests.filter { it.xIsPackage == 1 }).toTypedArray()
                )

                // This branch uses the lateinit fragments, so a code-16 response must not arrive
                // before onCreate assigns them.
                testFragment.refreshList(selectedTests)
                packageFragment.updateSelectedList(selectedPackages)

                testAdapter.setSelectedTests(selectedTests)
                testAdapter.notifyDataSetChanged()
            }

            // The local earnedTests hides the field, so the field stays unchanged. With non-empty
            // data, the pending item's id (or "") is recorded and the burn dialog opens in its
            // first mode. With empty data nothing is recorded and no dialog appears.
            18 -> {
                val earnedTests = (responseObject as GetEarnedTestsResponse).data
                if (!earnedTests.isNullOrEmpty()) {
                    earnedBurnItemIds.add(pendingDcpTest?.itemId ?: "")
                    val dialog = DcpBurnFragment.newInstance(
                        earnedTests,
                        1,
                        dcpCardId
                    )
                    dialog.show(supportFragmentManager, "DcpBurnFragment")
                }
            }

            // For each available DCP entry, the card id is overwritten and the entry's balance is
            // appended to earnedTests, which selectTest and selectPackage later search by itemId.
            17 -> {
                val taskList = (responseObject as GetAvailableTestsResponse).data
                taskList?.let {
                    this.availableDcpTests = it.filterNotNull()
                    for (dcpItem in availableDcpTests) {
                        dcpCardId = dcpItem.dcpCardId ?: "----"
                        // The balance is cast to ArrayList, so a balance that is null or of
                        // another list type throws here.
                        earnedTests.addAll(dcpItem.balance as ArrayList<EarnedTestItem>)
                    }
                }
            }

            // Follows a successful slot unblock: the static slot and the stored expiry time are
            // cleared before the home screen opens.
            14 -> {
                TaskSummaryDetailsActivity.slotInfo = null
                PreferenceStore.getInstance()!!.putString("SlotExpiryTime", "")
                openHomeScreen(12)
            }
            else -> {
            }

        }
    }


    /**
     * Hides progress and shows the server message for any failed request, whatever its code.
     */
    override fun onError(message: ErrorResponse) {
        hideProgress()
        showToast(message.message)
    }

    /**
     * Only request 13 with RESULT_OK and a non-null "selectedTestList" leads to a refetch under
     * code 16. Even then the refetch needs a connected network, and any other result is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            13 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val testSelectionResult = data?.extras
                    val selectedTests = testSelectionResult?.getParcelableArrayList<TestInfoItem>("selectedTestList")
                    if (selectedTests != null) {
                        data.let {
                            // The property getter asks ConnectivityManager afresh on each read.
                            val activeNetwork = this.activeNetwork
                            if (activeNetwork != null && activeNetwork.isConnected) {
                                fetchTestsForCodes(
                                    selectedTests,
                                    16
                                )
                            }

                        }
                    }

                }
            }
            else -> {
            }
        }
    }

    /**
     * Recomputed on each access from the base context; null when there is no active network.
     */
    private val activeNetwork: NetworkInfo?
        get() {
            val cm = baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.activeNetworkInfo
        }


    /**
     * The intent extras are read first because patient, age, screenMode and the mode-11 preload
     * all feed the requests and fragments set up later in this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_selection)


        // Views are fetched through findViewCached, so later lookups of the same id reuse the
        // first result.
        setupToolbar(findViewCached(R.id.toolBar) as Toolbar, true, true)

        setToolbarTitle(getString(R.string.test_selection), null)

        if (intent != null && intent.extras != null) {
            // screenMode comes from the "From" key, default 12, and is set only when the intent
            // has extras.
            screenMode = intent.extras!!.getInt(
                "From",
                12
            )

            patient = intent.extras!!.getParcelable("patientDetails")

            // Computed before the recommended-test request below, which sends patientAge.
            patientAge = DateHelper.calculateYearDifference(patient?.dob ?: "")
            covidSymptom = intent.extras!!.getParcelable("extraCovidParam")

            patientType = intent.extras!!.getInt("patientid")
        }
        // Outside mode 11 the static coupon and other-discount values are cleared, so values left
        // from an earlier order do not apply to this selection.
        if (screenMode != 11) {
            CouponPresenter.appliedCoupon = null
            orderOtherDiscountRequest = null
        } else {
            if (intent != null) {
                if (intent.extras != null) {
                    // In mode 11 the caller's previous choice is preloaded so the adapter and
                    // TestFragment start with those items marked.
                    val fromIntent = intent.extras!!.getParcelableArrayList<TestInfoItem>("selectedTestList")
                    if (fromIntent != null) {
                        selectedTestInfo = fromIntent
                        // Each TestInfoItem becomes a partial TestItem. For example, isPackage
                        // true gives xIsPackage 1, a null testCode or name gives "", and
                        // isDcpPanel null gives false. The arguments are positional, so their
                        // order must match the TestItem constructor.
                        selectedTests = fromIntent.map {
                            com.peldevex.phlebo.network.response.tests.TestItem(
                                it.testCode ?: "",
                                it.name ?: "",
                                null, null, if (it.isPackage == true) 1 else 0, null, null,
                                null, null, it.supplementaryTestCount, null, null, null,
                                it.radiology, null, it.testDateMandatory, null, null,
                                null, it.hcChargeFactor, null, it.unitPrice.toString(),
                                null, null, null, it.parameters, null, null,
                                it.supplementaryTests, null, it.instantResults, null, null,
                                null, it.cityLevelPrice?.toInt(), it.nspPrice,
                                it.mspMinPrice, it.mspMaxPrice, it.priceType, null, null,
                                it.fromDays, it.toDays, false, null, it.isDcpPanel == true,
                                isFixedPrice = it.isFixedPrice ?: 0
                            )
                        } as ArrayList<com.peldevex.phlebo.network.response.tests.TestItem>
                        // When connected, the partial items are refetched under code 16 and
                        // replaced by full records. Offline, the partial items are kept.
                        val activeNetwork = this.activeNetwork
                        if (activeNetwork != null && activeNetwork.isConnected) {
                            fetchTestsForCodes(
                                fromIntent, 16
                            )
                        }
                    }
                }
            }
        }


        val patientId = patient?.id
        val gender = patient?.gender
        val phleboPresenter = presenter as PhleboPresenter
        // The service is built once and stored in the static NetworkService field, so later
        // readers get the same instance.
        if (NetworkService.masterApiService == null) NetworkService.masterApiService = service("https://master-api.example/v1/")
        // Code 15 fills or hides the recommended row. The invoice account is sent only when
        // patientType is 2.
        phleboPresenter.subscribe(
            NetworkService.masterApiService!!.getRecommendedTests(
                cityId,
                patientId,
                patientAge,
                gender,
                if (patientType == 2) patient?.patientTypeInfo?.inVoiceAccount else null
            ),
            RecommendedTestsCallback(phleboPresenter, 15)
        )
        (findViewCached(R.id.rvRecommendedTests) as RecyclerView).adapter = testAdapter

        // Makes the horizontal recommended row stop with one card centred after a fling.
        LinearSnapHelper().attachToRecyclerView(findViewCached(R.id.rvRecommendedTests) as RecyclerView)

        // Must follow the mode-11 preload so the preloaded items show as selected.
        testAdapter.setSelectedTests(selectedTests)

        // Recommended cards pass position -1, so selectTest does not notify any single
        // TestFragment row for them.
        testAdapter.onItemClickListener = { item, _ -> handleTestSelection(this, item, -1) }

        // A selection change on a recommended card opens the details dialog for that item rather
        // than changing the selection.
        testAdapter.onSelectionChangedListener = { item ->
            val testDialog = TestPackageFragment.newInstance(item)
            testDialog.show(
                supportFragmentManager,
                TestPackageFragment::class.java.simpleName
            )
        }

        // TestFragment receives selectedTests as its argument list and reports the clicked row
        // position, which selectTest uses to refresh that row.
        testFragment = TestFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("selectedTestList", selectedTests)
        testFragment.arguments = bundle
        testFragment.onItemClick = { item, position -> handleTestSelection(this, item, position) }
        // PackageFragment receives selectedPackages, and its clicks go straight to
        // toggleTestSelection with no position.
        packageFragment = PackageFragment()
        val packageArgs = Bundle()
        packageArgs.putParcelableArrayList("selectedTestList", selectedPackages)
        packageFragment.arguments = packageArgs
        packageFragment.itemClickListener = { item, _ -> toggleTestSelection(item) }

        (findViewCached(R.id.tabTestSelectionLyt) as TabLayout).setupWithViewPager(
            findViewCached(R.id.viewPagerTestOrPackage) as ViewPager
        )
        // The tab titles are the keys in the adapter's fragment map, and the tab layout takes its
        // tabs from this pager.
        pagerAdapter = MainPagerAdapter(supportFragmentManager)
        pagerAdapter?.fragmentMap?.put(this.getString(R.string.all_tests), testFragment)
        pagerAdapter?.fragmentMap?.put(this.getString(R.string.packages), packageFragment)
        (findViewCached(R.id.viewPagerTestOrPackage) as ViewPager).adapter = pagerAdapter
        (findViewCached(R.id.btnTestOrPackageProceed) as Button).setOnClickListener(
            TestProceedClickListener(
                this
            )
        )

        (presenter as PhleboPresenter).getWellnessTests(
            PreferenceStore.getInstance()!!.getString("cityId"), 19
        )

        // The DCP balance request (code 17) is sent only when the patient has an id; without one,
        // earnedTests stays empty and no burn dialogs appear.
        patient?.id?.let {
            onReady()
            val dcpPresenter = presenter as PhleboPresenter
            // Built once and kept in the static field, like the master service above.
            if (NetworkService.orderApiService == null) NetworkService.orderApiService = service("https://order-api.example/v1/")
            dcpPresenter.subscribe(
                NetworkService.orderApiService!!.getAvailableDcpTestsList(it),
                AvailableDcpTestsCallback(dcpPresenter, 17)
            )
        }
    }

    /** A service of [url] built on first use as PhleboPresenter builds its own: signed client, Rx adapter, Gson. */
    private fun service(url: String): com.peldevex.phlebo.network.ApiService {
        val client = okhttp3.OkHttpClient.Builder().connectTimeout(60L, java.util.concurrent.TimeUnit.SECONDS).readTimeout(30L, java.util.concurrent.TimeUnit.SECONDS)
        // createService's result is cast to ApiService, so any other returned type fails with
        // ClassCastException at first use.
        return app.util.AppTextUtils.createService(app.util.AppTextUtils.newRetrofitBuilder(url)
            .client(app.util.AppTextUtils.buildOkHttpClient(client, 30L, java.util.concurrent.TimeUnit.SECONDS, client))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()), com.peldevex.phlebo.network.ApiService::class.java) as com.peldevex.phlebo.network.ApiService
    }

    /**
     * The offline label is set once per start from the current network state; a later connectivity
     * change does not update it until the next onStart.
     */
    override fun onStart() {
        super.onStart()
        val activeNetwork: NetworkInfo? =
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        (findViewCached(R.id.tvTestSelectionOfflineLabel) as TextView).visibility =
            if (activeNetwork == null || !activeNetwork.isConnected) View.VISIBLE else View.GONE
    }

    /**
     * Flips isSelected first. The item is added only when it is now selected and no entry in
     * selectedPackages has the same itemId; every other case goes to removeTest. After either
     * path, all three views are refreshed.
     */
    fun selectPackage(g: com.peldevex.phlebo.network.response.tests.TestItem) {
        val wasSelected: Boolean = g.isSelected
        g.isSelected = !wasSelected
        val contains: Boolean =
            selectedPackages.any { it.itemId == g.itemId }
        if (g.isSelected && !contains) {
            // A DCP panel loads its details with code 18. Otherwise any earned balance with the
            // same itemId offers a burn dialog; unlike selectTest, no open-count check is made
            // here.
            if (g.dcpPanel) {
                pendingDcpTest = g
                (presenter as PhleboPresenter)
                    .loadDcpPanel(g.itemId, 18)
            } else {
                val hasCard: Boolean = earnedTests.any { g.itemId == it.itemId }
                if (hasCard) {
                    val list = earnedTests.filter { (g.itemId == it.itemId) }
                    val dcpDialog: DcpBurnFragment =
                        DcpBurnFragment.newInstance(
                            list,
                            2,
                            dcpCardId
                        )
                    // The burn id is recorded only if the dialog calls codeCallback. The package
                    // is added below either way.
                    dcpDialog.codeCallback = {
                        dcpBurnItemIds.add(g.itemId ?: "")
                    }
                    dcpDialog.show(
                        supportFragmentManager,
                        "DcpBurnFragment"
                    )
                }
            }
            // Packages go into both lists, so removeTest and the conflict checks find them through
            // selectedTests too.
            selectedPackages.add(g)
            selectedTests.add(g)
            // If the package names a wellness item that is not selected yet, the smart-report
            // dialog offers it. A pick there goes through handleTestSelection with position 0.
            if (!g.wellnessItemId.isNullOrEmpty()) {
                val hasWellnessItem: Boolean =
                    selectedTests.any { it.itemId == g.wellnessItemId }
                if (!hasWellnessItem) {
                    val dialog: SmartReportFragment =
                        SmartReportFragment.newInstance(
                            g.wellnessItemId ?: "",
                            patient?.patientTypeInfo?.inVoiceAccount ?: ""
                        )
                    dialog.onTestSelected = {
                            handleTestSelection(
                                this,
                                it,
                                0
                            )
                        }
                    dialog.show(
                        supportFragmentManager,
                        "SmartReportFragment"
                    )
                }
            }
        } else {
            removeTest(g)
        }
        // The two fragments and the recommended adapter are refreshed together so all three show
        // the same selection.
        testFragment.refreshList(selectedTests)
        packageFragment.updateSelectedList(selectedPackages)
        testAdapter.setSelectedTests(selectedTests)
        testAdapter.notifyDataSetChanged()
    }

    /**
     * Removes every entry with the item's itemId from both lists and from both burn-id lists. It
     * then drops wellness items that no selected parent still supports. Missing ids are ignored,
     * because remove and removeIf only act on matches.
     */
    fun removeTest(g: com.peldevex.phlebo.network.response.tests.TestItem) {
        dcpBurnItemIds.remove(g.itemId)
        earnedBurnItemIds.remove(g.itemId)
        // removeIf exists only from API 24 (N); below that, matching indexes are collected and
        // then removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            selectedTests.removeIf {
                (it.itemId == g.itemId)
            }
            selectedPackages.removeIf {
                (it.itemId == g.itemId)
            }
        } else {
            val testIndexes = arrayListOf<Int>()
            selectedTests.forEachIndexed { index, test ->
                if (test.itemId == g.itemId) testIndexes.add(index)
            }
            testIndexes.forEach { selectedTests.removeAt(it) }
            val packageIndexes = arrayListOf<Int>()
            selectedPackages.forEachIndexed { index, test ->
                if (test.itemId == g.itemId) packageIndexes.add(index)
            }
            packageIndexes.forEach { selectedPackages.removeAt(it) }
        }
        // Wellness items whose parent tests are no longer selected are dropped as well
        val removedWellnessItems = arrayListOf<String>()
        // For each wellness mapping whose wellness item is selected, parents are all mappings with
        // that wellness id. If none of their itemIds is still selected, the wellness id is queued.
        // Example: wellness W has parents P1 and P2, and only P1 and W are selected; removing P1
        // queues W, while W stays if P2 is also selected.
        wellnessData?.testCityWellness?.let { testCityWellness ->
            testCityWellness.onEach { cityWellness ->
                val mainTest: TestItem? =
                    selectedTests.firstOrNull { it.itemId == cityWellness.wellnessItemId }
                if (mainTest != null) {
                    val parents = testCityWellness
                        .filter { (it.wellnessItemId == mainTest.itemId) }
                    val someOneStillSelected =
                        selectedTests.any { selectedTest ->
                            parents.any { (it.itemId == selectedTest.itemId) }
                        }
                    if (!someOneStillSelected) {
                        // Several mappings share a wellness id, so it is queued only once.
                        if (removedWellnessItems.none { it == cityWellness.wellnessItemId }) {
                            removedWellnessItems.add(cityWellness.wellnessItemId ?: "")
                        }
                    }
                }
            }
        }
        // Removal runs after the walk because the walk reads selectedTests through firstOrNull and
        // any.
        removedWellnessItems.forEach { wellnessItemId ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                selectedTests.removeIf { it.itemId == wellnessItemId }
            } else {
                val packageIndexes = arrayListOf<Int>()
                selectedPackages.forEachIndexed { index, test ->
                    if (test.itemId == wellnessItemId) packageIndexes.add(index)
                }
                packageIndexes.forEach { selectedPackages.removeAt(it) }
                packageIndexes.clear()
                val testIndexes = arrayListOf<Int>()
                selectedTests.forEachIndexed { index, test ->
                    if (test.itemId == wellnessItemId) testIndexes.add(index)
                }
                testIndexes.forEach { selectedTests.removeAt(it) }
            }
        }
    }

    /**
     * Returns the first conflict message found, or "" when there is none. Selected packages are
     * checked first, then selected tests. Two conditions count as a conflict: the selected item
     * lists currentItem as a supplementary test, or both items share a supplementary id. The
     * wording depends on xIsPackage: packages are asked "Do you want proceed?", while single tests
     * are told they can't be selected.
     */
    fun checkSupplementaryConflicts(currentItem: TestItem): String {
        val conflictMessage = StringBuilder()
        selectedPackages.forEach { _test ->
            if (_test.supplementaryTests?.find {
                    it.suppitemId == currentItem.itemId
                } != null) {
                conflictMessage.append(if (currentItem.xIsPackage != 0) "Some of the tests are " else "This test is ")
                conflictMessage.append("already included in ")
                conflictMessage.append(_test.itemName)
                conflictMessage.append(", Test Code: ")
                conflictMessage.append(_test.itemId)
                conflictMessage.append(". ")
                return conflictMessage.append(
                    if (currentItem.xIsPackage != 0) "Do you want proceed?" else "Hence it can't be selected"
                ).toString()
            }
            // Compares each of currentItem's supplementary ids with the package's; a null list on
            // either side skips the comparison.
            currentItem.supplementaryTests?.forEach { supplementary ->
                if (_test.supplementaryTests?.find { it.suppitemId == supplementary.suppitemId } != null) {
                    conflictMessage.append(if (currentItem.xIsPackage != 0) "Some of the tests are " else "This test is ")
                    conflictMessage.append("already included in ")
                    conflictMessage.append(_test.itemName)
                    conflictMessage.append(", Test Code: ")
                    conflictMessage.append(_test.itemId)
                    conflictMessage.append(". ")
                    return conflictMessage.append(
                        if (currentItem.xIsPackage != 0) "Do you want proceed?" else "Hence it can't be selected"
                    ).toString()
                }
            }
        }
        selectedTests.forEach { _test ->
            if (_test.supplementaryTests?.find {
                    it.suppitemId == currentItem.itemId
                } != null) {
                conflictMessage.append(if (currentItem.xIsPackage != 0) "Some of the tests are " else "This test is ")
                conflictMessage.append("already included in ")
                conflictMessage.append(_test.itemName)
                conflictMessage.append(", Test Code: ")
                conflictMessage.append(_test.itemId)
                conflictMessage.append('.')
                return conflictMessage.append(
                    if (currentItem.xIsPackage != 0) "Do you want proceed?" else "Hence it can't be selected"
                ).toString()
            }
            // This is the only branch here that sets needsConfirmation, and it always ends with
            // the proceed question, even for a single test.
            currentItem.supplementaryTests?.forEach { supplementary ->
                if (_test.supplementaryTests?.find { it.suppitemId == supplementary.suppitemId } != null) {
                    needsConfirmation = true
                    conflictMessage.append(if (currentItem.xIsPackage != 0) "Some of the tests are " else "This test is ")
                    conflictMessage.append("already included in ")
                    conflictMessage.append(_test.itemName)
                    conflictMessage.append(", Test Code: ")
                    conflictMessage.append(_test.itemId)
                    conflictMessage.append(". ")
                    return conflictMessage.append("Do you want proceed?").toString()
                }
            }
        }
        return ""
    }

    /**
     * Compares parameter cptCodes with itemIds and returns the first message, or "". Against
     * selected tests there are three checks: currentItem's analytes include the test, the test's
     * analytes include currentItem, or the two share an analyte cptCode. Against packages only the
     * first two checks run.
     */
    fun checkParameterConflicts(currentItem: TestItem): String {
        val conflictMessage = StringBuilder()
        selectedTests.forEach {
            if (currentItem.parametersAnalyteList?.find { param ->
                    it.itemId == param.cptCode
                } != null) {
                conflictMessage.append(if (currentItem.xIsPackage != 0) "Some of the tests are " else "This test is ")
                conflictMessage.append(" already included in ")
                conflictMessage.append(it.itemName)
                conflictMessage.append(", Test Code: ")
                conflictMessage.append(it.itemId).append(".  ")
                return conflictMessage.append(
                    if (currentItem.xIsPackage != 0) "Do you want proceed?" else "Hence it can't be selected"
                ).toString()
            }
            if (it.parametersAnalyteList?.find { param ->
                    param.cptCode == currentItem.itemId
                } != null) {
                conflictMessage.append(if (currentItem.xIsPackage != 0) "Some of the tests are " else "This test is ")
                conflictMessage.append("already included in ")
                conflictMessage.append(it.itemName)
                conflictMessage.append(", Test Code: ")
                conflictMessage.append(it.itemId).append(".  ")
                return conflictMessage.append(
                    if (currentItem.xIsPackage != 0) "Do you want proceed?" else "Hence it can't be selected"
                ).toString()
            }
            // Only a shared analyte sets needsConfirmation and always asks to proceed. Example:
            // tests A and B both list cptCode X, so picking B while A is selected asks for
            // confirmation.
            it.parametersAnalyteList?.forEach { analyte ->
                if (currentItem.parametersAnalyteList?.find { param ->
                        param.cptCode == analyte.cptCode
                    } != null) {
                    needsConfirmation = true
                    conflictMessage.append(if (currentItem.xIsPackage != 0) "Some of the tests are " else "This test is ")
                    conflictMessage.append("already included in ")
                    conflictMessage.append(it.itemName)
                    conflictMessage.append(", Test Code: ")
                    conflictMessage.append(it.itemId).append(".  ")
                    return conflictMessage.append("Do you want proceed?").toString()
                }
            }
        }
        // A package whose analytes include currentItem is named with "Package Code" in the
        // message; the other branch here says "Test Code".
        selectedPackages.forEach {
            if (currentItem.parametersAnalyteList?.find { param ->
                    it.itemId == param.cptCode
                } != null) {
                conflictMessage.append(if (currentItem.xIsPackage != 0) "Some of the tests are " else "This test is ")
                conflictMessage.append("already included in ")
                    .append(it.itemName)
                    .append(", Test Code: ")
                    .append(it.itemId).append(". ")
                return conflictMessage.append(
                    if (currentItem.xIsPackage != 0) "Do you want proceed?" else "Hence it can't be selected"
                ).toString()
            }
            if (it.parametersAnalyteList?.find { param ->
                    param.cptCode == currentItem.itemId
                } != null) {
                conflictMessage.append(if (currentItem.xIsPackage != 0) "Some of the tests are " else "This test is ")
                conflictMessage.append("already included in ")
                    .append(it.itemName)
                    .append(", Package Code: ")
                    .append(it.itemId).append(". ")
                return conflictMessage.append(
                    if (currentItem.xIsPackage != 0) "Do you want proceed?" else "Hence it can't be selected"
                ).toString()
            }
        }
        return ""
    }

    /**
     * Only sexAgeAction 2 or 3 is checked; any other value returns "". The patient passes when the
     * low limit is 0 or below their age, and the high limit is 999, 0 or at least their age.
     * Example: limits 18 to 60 and age 10 fail the low bound, so the formatted message is
     * returned. A null low limit is compared as 0.
     */
    fun checkAgeRestriction(testItem: TestItem): String {
        when (testItem.sexAgeAction) {
            2, 3 -> {
                if ((testItem.lowAgeLimit == 0 ||
                                this.patientAge >= (testItem.lowAgeLimit ?: 0)) &&
                        (testItem.highAgeLimit == 999 || testItem.highAgeLimit.let {
                                it == 0 ||
                                        this.patientAge <= (it ?: 0)
                            })) {
                    return ""
                }
                return String.format(
                    getString(R.string.alert_test_not_applicable_for_this_patient),
                    testItem.itemName
                )
            }
        }
        return ""
    }


    /**
     * Flags the item when sexAgeAction is non-zero and the item's sex is neither the patient's
     * gender nor 2. With no patient, gender is null, so an item with a null sex passes and any
     * other value except 2 is flagged.
     */
    fun checkSexRestriction(currentItem: TestItem): String {
        if (currentItem.sexAgeAction != 0 &&
            currentItem.sex != patient?.gender && currentItem.sex != 2) {
            return String.format(
                getString(R.string.alert_test_not_applicable_for_this_patient),
                currentItem.itemName
            )
        }
        return ""
    }

    /**
     * Checks run only when the item is being selected; deselecting goes straight to selectPackage.
     * needsConfirmation is set true before the conflict checks. Any supplementary or parameter
     * conflict therefore opens a confirm dialog with PackageConfirmCallback, while a sex or age
     * failure leaves it false and shows a snackbar.
     */
    fun toggleTestSelection(item: TestItem) {
        needsConfirmation = false
        var restrictionReason = ""
        if (!item.isSelected) {
            // The checks stop at the first non-empty message, in this order: sex, age,
            // supplementary, parameter.
            restrictionReason = checkSexRestriction(item)
            if (restrictionReason.isEmpty()) {
                restrictionReason = checkAgeRestriction(item)
            }
            if (restrictionReason.isEmpty()) {
                needsConfirmation = true
                restrictionReason = checkSupplementaryConflicts(item)

            }
            if (restrictionReason.isEmpty()) {
                needsConfirmation = true
                restrictionReason = checkParameterConflicts(item)
            }
        }
        if (restrictionReason.isNotEmpty()) {
            dismissKeyboard()
            if (!needsConfirmation) {
                showSnackbar(
                    restrictionReason,
                    findViewCached(R.id.btnTestOrPackageProceed)!!
                )
                return
            }
            // The dialog replaces the direct call; whether the item is added afterwards depends on
            // PackageConfirmCallback.
            showConfirmDialog(restrictionReason,
                getString(R.string.proceed_label),
                getString(R.string.cancel), PackageConfirmCallback(this, item),
                false
            )
            return
        }
        selectPackage(item)
    }

    /**
     * Flips isSelected, then adds only when the item is now selected and its itemId is not already
     * in selectedTests; any other case removes it. An addition must also pass the wellness-parent
     * and super-panel checks. The adapter is refreshed, and the clicked TestFragment row too when
     * position is at least 0.
     */
    fun selectTest(g: com.peldevex.phlebo.network.response.tests.TestItem, position: Int) {
        val wasSelected: Boolean = g.isSelected
        g.isSelected = !wasSelected
        val contains: Boolean = selectedTests.any { (it.itemId == g.itemId) }
        if (g.isSelected && !contains) {
            // A wellness test needs one of its parent tests to be selected already
            var hasParent = true
            // An item that is a wellness item in any mapping needs one of that item's parents to
            // be selected already. Without loaded wellness data the check passes.
            if (wellnessData != null && wellnessData?.testCityWellness?.any { g.itemId == it.wellnessItemId } == true) {
                val parents = wellnessData?.testCityWellness!!.filter { (g.itemId == it.wellnessItemId) }
                hasParent = selectedTests.any { selectedTest ->
                        parents.any { parent ->
                            parent.itemId == selectedTest.itemId

                        }
                    }
            }
            if (hasParent) {
                // Passes when the item has no super-panel codes or when any parentCode matches a
                // selected itemId.
                val hasSuperPanel = g.superPanelTestCodes.isNullOrEmpty() ||
                    g.superPanelTestCodes?.any { test ->
                        selectedTests.any { selectedTest -> selectedTest.itemId == test.parentCode }
                    } == true
                if (hasSuperPanel) {
                    // Selecting a test with covidAntibody 1 clears any symptom data that came in
                    // with the intent.
                    if (g.covidAntibody == 1) {
                        covidSymptom = null
                    }
                    if (g.dcpPanel) {
                        pendingDcpTest = g
                        (presenter as PhleboPresenter)
                            .loadDcpPanel(g.itemId, 18)
                    } else {
                        // Unlike selectPackage, a matching balance must also have a positive
                        // openTestsCount; a null count counts as 0.
                        val hasCard: Boolean = earnedTests.any { earned ->
                            (g.itemId == earned.itemId
                                    && (earned.openTestsCount?.toInt() ?: 0) > 0)
                        }
                        if (hasCard) {
                            val list = earnedTests.filter { (g.itemId == it.itemId) }
                            val dcpDialog: DcpBurnFragment =
                                DcpBurnFragment.newInstance(
                                    list,
                                    2,
                                    dcpCardId
                                )
                            dcpDialog.codeCallback = {
                                dcpBurnItemIds.add(g.itemId ?: "")
                            }
                            dcpDialog.show(
                                supportFragmentManager,
                                "DcpBurnFragment"
                            )
                        }
                    }
                    // Tests are added only to selectedTests; only selectPackage writes to
                    // selectedPackages.
                    selectedTests.add(g)
                    if (!g.wellnessItemId.isNullOrEmpty()) {
                        if (selectedTests.none { it.itemId == g.wellnessItemId }) {
                            val dialog: SmartReportFragment =
                                SmartReportFragment.newInstance(
                                    g.wellnessItemId ?: "",
                                    patient?.patientTypeInfo?.inVoiceAccount ?: ""
                                )
                            dialog.onTestSelected = {
                                    handleTestSelection(
                                        this,
                                        it,
                                        0
                                    )
                                }
                            dialog.show(
                                supportFragmentManager,
                                "SmartReportFragment"
                            )
                        }
                    }
                } else {
                    // Nothing is added in this branch; the snackbar is anchored to the proceed
                    // button.
                    showSnackbar(
                        "This test can't be added without its super panel test",
                        findViewCached(R.id.btnTestOrPackageProceed)!!
                    )
                }
            } else {
                showSnackbar(
                    "This test can't be added without its parent test",
                    findViewCached(R.id.btnTestOrPackageProceed)!!
                )
            }
        } else {
            removeTest(g)
        }
        // selectTest does not refresh PackageFragment, unlike selectPackage; it updates the
        // recommended row and, when position is at least 0, the one TestFragment row.
        testAdapter.setSelectedTests(selectedTests)
        testAdapter.notifyDataSetChanged()
        val fragment = testFragment
        if (position > -1) {
            fragment.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Always inflates the menu; the back-to-home item is hidden only in mode 11.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back_to_home, menu)
        backToHomeMenuItem = menu?.findItem(R.id.back_to_home)
        backToHomeMenuItem?.isVisible = this.screenMode != 11
        return true
    }

    /**
     * Returns true for every item, including ids not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
            }
            R.id.back_to_home -> {
                val confirmationMessage: String =
                    getResources().getString(R.string.alert_msg_back_to_home)
                val strNoChange: String = getResources().getString(R.string.yes)
                val strChange: String =
                    getResources().getString(R.string.no)
                // Both the back-to-home action and onBackPressed ask the same question and follow
                // the same flow after it.
                showConfirmDialog(
                    confirmationMessage, strNoChange, strChange,
                    { which: Int ->
                        // 0 is the positive choice of the dialog
                        if (which == 0) {
                            // With no static slot held, the home screen opens directly. Otherwise
                            // the slot for this order is unblocked with code 14, and the home
                            // screen opens in onSuccess. Offline, the user stays on this screen
                            // and sees a snackbar.
                            if (TaskSummaryDetailsActivity.slotInfo == null) {
                                openHomeScreen(12)
                            } else {
                                val orderId: String? =
                                    intent.getStringExtra("orderId")
                                val networkInfo: NetworkInfo? = this.activeNetwork
                                if (networkInfo != null && networkInfo.isConnected) {
                                    onReady()
                                    (presenter as PhleboPresenter).unblockSlot(
                                        UnBlockRequest(UnBlockAttributes(orderId)), 14
                                    )
                                } else {
                                    showSnackbar(
                                        getString(R.string.alert_internet_not_available),
                                        findViewCached(R.id.btnTestOrPackageProceed)!!
                                    )
                                }
                            }
                        }
                        Unit
                    },
                    false
                )
            }
        }
        return true
    }

    /**
     * Caches views by id; an id with no view is not cached, so it is looked up again each time.
     */
    private var viewCache: HashMap<Int, View> = HashMap()

    /**
     * Returns the cached view, or finds it and caches it; the !! at call sites throws when the id
     * is not in the layout.
     */
    fun findViewCached(itemId: Int): View? {
        return viewCache[itemId] ?: findViewById<View>(itemId)?.also { viewCache[itemId] = it }
    }
    /**
     * Outside mode 11, back always asks before leaving and runs the same slot-unblock flow as the
     * menu action. In mode 11 it is plain back, which proceedToNextScreen relies on to close after
     * setting its result.
     */
    override fun onBackPressed() {
        if (screenMode != 11) {
            val confirmationMessage =
                resources.getString(R.string.alert_msg_back_to_home)
            val strNoChange = resources.getString(R.string.yes)
            val strChange = resources.getString(R.string.no)
            showConfirmDialog(confirmationMessage, strNoChange, strChange,
               { which: Int ->
                    // 0 is the positive choice of the dialog
                    if (which == 0) {
                        if (TaskSummaryDetailsActivity.slotInfo == null) {
                            openHomeScreen(12)
                        } else {
                            val orderId: String? =
                                intent.getStringExtra("orderId")
                            val networkInfo = activeNetwork
                            if (networkInfo != null && networkInfo.isConnected) {
                                onReady()
                                (presenter as PhleboPresenter).unblockSlot(
                                    UnBlockRequest(UnBlockAttributes(orderId)),
                                    14
                                )
                            } else {
                                showSnackbar(
                                    getString(R.string.alert_internet_not_available),
                                    findViewCached(R.id.btnTestOrPackageProceed)!!
                                )
                            }
                        }
                    }
                }, false
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Joins the non-null test codes into testCodesCsv and fetches their full records under the
     * given request code. When every code is null or the list is empty, no request is sent,
     * although onReady has already run.
     */
    fun fetchTestsForCodes(testInfoItems: ArrayList<TestInfoItem>, requestCode: Int) {
        onReady()

        testCodesCsv = ""
        testInfoItems.onEach { testInfoItem ->
            testInfoItem.testCode?.let {
                testCodesCsv = "$testCodesCsv$it,"
            }
        }
        if (testCodesCsv.isNotEmpty()) {
            (presenter as PhleboPresenter)
                .fetchTests(
                cityId,
                if (this.patientType == 2) this.patient?.patientTypeInfo?.inVoiceAccount else null,
                testCodesCsv,
                requestCode
            )
        }
    }

    /**
     * Packages go to toggleTestSelection. For tests, needsConfirmation is reset and not raised
     * before the conflict checks, so only the shared-supplementary and shared-analyte branches
     * open a confirm dialog with TestConfirmCallback. Sex, age and direct-inclusion conflicts show
     * a snackbar and stop. With no message, selectTest runs with the given position.
     */
    fun handleTestSelection(activity: TestSelectionActivity, item: TestItem, position: Int) {
        if (item.xIsPackage == 1) {
            activity.toggleTestSelection(item)
            return
        }
        activity.needsConfirmation = false
        var restrictionReason = ""
        // Deselecting skips every check and goes straight to selectTest, which removes the item.
        if (!item.isSelected) {
            restrictionReason = activity.checkSexRestriction(item)
            if (restrictionReason.isEmpty()) {
                restrictionReason = activity.checkAgeRestriction(item)
            }
            if (restrictionReason.isEmpty()) {
                restrictionReason = activity.checkSupplementaryConflicts(item)

            }
            if (restrictionReason.isEmpty()) {
                restrictionReason = activity.checkParameterConflicts(item)
            }
        }
        if (restrictionReason.isNotEmpty()) {
            activity.dismissKeyboard()
            if (!activity.needsConfirmation) {
                val btnTestOrPackageProceed = activity.findViewCached(R.id.btnTestOrPackageProceed)
                activity.showSnackbar(
                    restrictionReason,
                    btnTestOrPackageProceed!!
                )
            } else {
                activity.showConfirmDialog(restrictionReason,
                    activity.getString(R.string.proceed_label),
                    activity.getString(R.string.cancel), TestConfirmCallback(activity, item, position),
                    false
                )
            }
            return
        }
        activity.selectTest(item, position)
    }
}
