package com.peldevex.phlebo.ui.activities

import android.app.DatePickerDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textfield.TextInputLayout
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.CityEntity
import com.peldevex.phlebo.network.request.order.updateorder.CovidSymptom
import com.peldevex.phlebo.network.request.order.updateorder.MaternalTestDetails
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem
import com.peldevex.phlebo.network.request.slot.available.Address
import com.peldevex.phlebo.network.request.slot.available.SlotAttributes
import com.peldevex.phlebo.network.request.slot.available.SlotAvailableRequest
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.network.response.task.OrderDetail
import com.peldevex.phlebo.network.response.task.update.UpdateData
import com.peldevex.phlebo.network.response.tests.ParametersItem
import com.peldevex.phlebo.network.response.tests.wellness.WellnessData
import app.ui.listeners.BaseActivity
import app.network.callback.PhleboPresenter
import app.coupon.PatientDiscountHelper
import app.prefs.DateHelper
import app.prefs.PreferenceStore
import app.ui.listeners.LmpDateSetListener
import app.ui.otherparams.OtherParamsAdapter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class TaskSummaryDetailsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Held in the companion, so it is shared by every instance. It is reassigned, possibly to
     * null, each time this screen is created with extras.
     */
    companion object {
        var slotInfo: SlotInfo? = null
    }

    var childOrder: Boolean = false
    var updateData: UpdateData? = null
    var city: CityEntity? = null
    var cityName: String? = null
    lateinit var discountHelper: PatientDiscountHelper
    var orderDetails: OtherParamsAdapter? = null

    var doctorSearchField: EditText? = null
    var citySearchLayout: TextInputLayout? = null
    var paymentRadioButton: RadioButton? = null
    var orderInfo: OrderInfoItem? = null

    var covidSymptom: CovidSymptom? = null
    var maternalTestDetails: MaternalTestDetails? = null
    var discountType: Int = 0
    var wellnessData: WellnessData? = null
    var orderTypesData: String? = null
    var totalDiscount: Float = 0.toFloat()
    var homeCollectionCharges = 0
    var slotChargeTotal = 0
    var amountAfterDiscount = 0f
    var hcFactorCharge = 1
    /**
     * Stays -1 until a branch below sets it: 611 when a slot was passed in, 615 for a child order.
     */
    var nextAction = -1


    var patient: PatientItem? = null
    var orderId: String? = null

    var testInfoList: ArrayList<TestInfoItem> = ArrayList()
    var slotTimes = arrayOf("")
    var screenMode = 0

    val summaryFactory: SummaryModelFactory by lazy {
        SummaryModelFactory
    }
    /**
     * -1 means no special charge was supplied.
     */
    var customVisitCharge: Float = -1.0f
    var saveMode: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_summary)
        val toolBar: Toolbar = findViewCached(R.id.toolBar)
        setupToolbar(toolBar, true, true)
        setToolbarTitle(resources.getString(R.string.task_summary))


        doctorSearchField = findViewById(R.id.edtDoctorSearchName)
        citySearchLayout = findViewById(R.id.inputDoctorSearch)
        paymentRadioButton = findViewById(R.id.cbSelfSelection)

        intent?.extras?.run {

            patient = getParcelable("patientDetails")
            orderId = getString("orderId")
            // The test list extra is required, because a missing list throws here. The other
            // extras fall back to null or their defaults.
            testInfoList = getParcelableArrayList("testInfoList")!!
            childOrder = getBoolean("isChildOrder", false)
            screenMode = getInt("screenMode", 1)
            // saveMode starts equal to screenMode, which defaults to 1.
            saveMode = screenMode
            hcFactorCharge = getInt("hcFactorCharge", 1)
            homeCollectionCharges = getInt("homeCollectionCharge", 0)
            slotInfo = getParcelable("slotInfo")
            orderInfo = getParcelable("orderInfo")
            customVisitCharge = getFloat("specialHcCharge", -1f)


            covidSymptom = getParcelable("extraCovidParam")
            wellnessData = getParcelable("extraWellnessData")
            orderTypesData = getString("extraOrderTypesData")
        }

        discountType = patient?.patientType ?: 0

        // Discount types are requested only when a network connection is active. Otherwise the
        // config list is not loaded on this screen.
        with(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
            activeNetworkInfo?.run {
                if (isConnected)
                    (presenter as PhleboPresenter)
                        .loadConfigList("discountTypes", 603)
            }
        }

        /**Other Parameters*/
        val orderParamList: ArrayList<ParametersItem> = ArrayList()
        var isMaternalTestAlreadyPresent = false

        // Checks whether any test is already flagged maternal. If one is, no extra LMP date row is
        // added below.
        testInfoList.iterator().run {
            while (hasNext()) {
                val next = next()
                if (next.maternalTest == true) {
                    isMaternalTestAlreadyPresent = true
                    break
                }
            }
        }

        // Parameters of maternal tests are never shown in the other-details list.
        testInfoList.filter { it.maternalTest != true }.forEach {
            it.parameters?.run {
                orderParamList.addAll(this)
            }

            // At most one date row is added: for the first non-maternal test that requires a test
            // date, and only when no maternal test exists.
            if (it.testDateMandatory == 1 && !isMaternalTestAlreadyPresent) {
                isMaternalTestAlreadyPresent = true

                orderParamList.add(
                    ParametersItem(
                        testCode = it.testCode,
                        testDateMandatory = it.testDateMandatory,
                        fromDays = it.fromDays,
                        toDays = it.toDays,
                        param_name = it.name,
                        lmpDate = it.lmpDate
                    )
                )
            }
        }

        if (orderParamList.isNotEmpty()) {
            findViewCached<CardView>(R.id.cvOtherDetails).visibility = View.VISIBLE

            orderDetails = OtherParamsAdapter().apply {
                parametersItems = orderParamList
                testItems = testInfoList

                setRangeCallback { fromDays, toDays, position ->
                    dismissKeyboard()

                    val today = Calendar.getInstance()
                    val maxCal: Calendar
                    // The window is always between the two day counts, whichever is larger. With
                    // fromDays 10 and toDays 40, the earliest pickable date is 40 days ago and the
                    // latest is 10 days ago.
                    if (fromDays < toDays) {
                        today.add(Calendar.DAY_OF_YEAR, -toDays)
                        maxCal = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -fromDays) }
                    } else {
                        today.add(Calendar.DAY_OF_YEAR, -fromDays)
                        maxCal = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -toDays) }
                    }

                    // The dialog opens on the earliest allowed date, so the initial selection is
                    // always within the min/max bounds set below.
                    DatePickerDialog(
                        this@TaskSummaryDetailsActivity,
                        LmpDateSetListener(this@TaskSummaryDetailsActivity, position),
                        today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
                    ).apply {
                        this.datePicker.minDate = today.timeInMillis
                        this.datePicker.maxDate = maxCal.timeInMillis

                        show()
                    }
                }
            }
            findViewCached<RecyclerView>(R.id.rvOtherDetailsList).adapter = orderDetails
        } else {
            findViewCached<CardView>(R.id.cvOtherDetails).visibility = View.GONE
        }

        // Child orders carry no visit charge, so the charge is forced to 0 before display.
        if (childOrder) {
            nextAction = 615
            homeCollectionCharges = 0

            findViewCached<TextView>(R.id.visitingChargesTv).text = String.format(
                "%s %d",
                getString(R.string.rupee_sym),
                homeCollectionCharges
            )

            bindSummaryViews()
        } else {
            // With no slot passed in, slots for today are requested when online. Offline, the
            // summary is bound straight away with the default charges.
            if (slotInfo == null) {
                val simpleDateFormatHrs = SimpleDateFormat("HH")
                val simpleDateFormatMins = SimpleDateFormat("mm")
                slotTimes = DateHelper.getSlotRange(
                    simpleDateFormatMins.format(Date()),
                    simpleDateFormatHrs.format(Date())
                )

                with(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
                    if (activeNetworkInfo?.isConnected == true) {
                        onReady()

                        // Creates and publishes the shared store when none exists, so later
                        // readers see the same instance.
                        var preferenceStore = PreferenceStore.instance
                        if (preferenceStore == null) {
                            preferenceStore = PreferenceStore()
                        }
                        PreferenceStore.instance = preferenceStore
                        val cityId = preferenceStore.getString("cityId")
                        (presenter as PhleboPresenter).loadSlotsAvailable(
                            SlotAvailableRequest(
                                SlotAttributes(
                                    date = DateHelper.formatTimestamp(System.currentTimeMillis()),
                                    address = Address(
                                        country = patient?.address?.country,
                                        pincode = patient?.address?.pincode,
                                        redeemCode = "",
                                        address = patient?.address?.address,
                                        city = patient?.address?.city,
                                        street = patient?.address?.street,
                                        latitude = patient?.address?.latitude,
                                        hNo = patient?.address?.hNo,
                                        locality = patient?.address?.locality,
                                        state = patient?.address?.state,
                                        longitude = patient?.address?.longitude
                                    ),
                                    patientType = patient?.patientType,
                                    locality = patient?.address?.locality,
                                    isTestRequired = "Regular",
                                    orderId = orderTypesData,
                                    cityId = cityId
                                )
                            ),
                            612
                        )
                    } else {
                        bindSummaryViews()
                    }
                }
            } else {
                nextAction = 611
                // The slot charge is truncated to an int and multiplied by hcFactorCharge. A
                // missing slot or charge gives 0.
                homeCollectionCharges =
                    (slotInfo?.slotCharge?.toInt()?.times(hcFactorCharge)) ?: 0

                // A non-negative special charge replaces the slot charge, scaled by the same
                // factor. The default of -1 leaves the slot charge in place.
                customVisitCharge.let { charge ->
                    if (charge >= 0) {
                        homeCollectionCharges = charge.toInt() * hcFactorCharge
                    }
                }

                // With a factor below 2 the total is doubled: slotCharge 100 with factor 1 gives
                // 100 here and 200 in slotChargeTotal. A factor of 2 already gives 200 and is kept
                // as is.
                slotChargeTotal =
                    if (hcFactorCharge < 2) homeCollectionCharges * 2 else homeCollectionCharges
                    bindSummaryViews()

            }
        }

        val mapFragment = supportFragmentManager.findFragmentById(R.id.addressLocationInMap) as SupportMapFragment?

        mapFragment?.c(object : d.e.a.b.j.d {
            override fun k(map: d.e.a.b.j.b) {
                try {
                    patient?.run {
                        val lat = this.address?.latitude?.toDoubleOrNull()
                        val lng = this.address?.longitude?.toDoubleOrNull()

                        // No marker is placed when either coordinate is missing or not a valid
                        // number.
                        if (lat == null || lng == null) {
                            return
                        }

                        val pos = LatLng(lat, lng)
                        val markerIcon = d.e.a.b.c.a.w()

                        // Marker fields are set directly: the map library exposes them only by these names
                        val marker = MarkerOptions().apply {
                            n = true
                            i = markerIcon
                            j = 1F
                            k = 1F
                            d(pos)
                        }
                        map.a(marker)

                        map.g(d.e.a.b.c.a.I(pos, 15F))
                        map.f().b(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Builds one OrderDetail per test, in list order. Offline falls back to the patient's flag
     * when update data is absent. An empty test list gives an empty result.
     */
    fun buildOrderDetails(): List<OrderDetail> {
        val orderDetailsList = ArrayList<OrderDetail>()
        testInfoList.forEach { test ->
            val discount = test.couponItemDiscount?.toFloat()
            val fixedPrice = test.unitPrice?.toFloat()

            orderDetailsList += OrderDetail(
                testCode = test.testCode,
                patientId = updateData?.patientId,
                offline = updateData?.offline ?: patient?.offline,
                paramCode = "LSP",
                orderUniqueId = updateData?.orderUniqueId,
                discount = test.orderDiscountPercentage?.toFloat(),
                netAmount = test.netAmount?.toFloat(),
                testTotal = discount,
                fixedPrice = fixedPrice,
                supplementaryTestCount = test.supplementaryTestCount,
                supplementaryParentTest = test.supplementaryParentTest,
                productNo = test.name
            )
        }
        return orderDetailsList
    }
}
