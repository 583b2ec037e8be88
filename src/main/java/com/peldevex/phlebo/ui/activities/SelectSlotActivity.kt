/*
 * Lets the user pick a collection date and time slot, reserves that slot through the presenter,
 * and passes the result on. onCreate reads the order extras, connects the list adapter to
 * slotsLiveData and requests today's slots. Each date tap in the picker requests that day's slots,
 * and onSuccess turns the response into SlotItemModel rows that the observer shows. On submit, a
 * stored SlotExpiryTime means a slot is already held, so an unblock request goes first and its
 * success sends the block request; otherwise the block is sent at once. A successful block either
 * opens TaskSummaryDetailsActivity in screen mode 4 or returns the chosen slot to the caller as
 * the activity result.
 */
package com.peldevex.phlebo.ui.activities

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showLongToast
import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.models.SlotItemModel
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo
import com.peldevex.phlebo.network.request.slot.BlockSlotAttributes
import com.peldevex.phlebo.network.request.slot.BlockSlotRequest
import com.peldevex.phlebo.network.request.slot.SlotsInfoItem
import com.peldevex.phlebo.network.request.slot.UnBlockAttributes
import com.peldevex.phlebo.network.request.slot.UnBlockRequest
import com.peldevex.phlebo.network.request.slot.available.Address
import com.peldevex.phlebo.network.request.slot.available.SlotAttributes
import com.peldevex.phlebo.network.request.slot.available.SlotAvailableRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.slots.GetSlotResponse
import com.peldevex.phlebo.network.response.slots.blockSlot.BlockSlotResponse
import com.peldevex.phlebo.network.response.task.TaskItem
import com.peldevex.phlebo.ui.custom.calendarpicker.CalendarHorizontalPicker
import com.peldevex.phlebo.ui.custom.calendarpicker.yearRecyclerView
import app.ui.adapter.PickupSlotAdapter
import app.callback.ItemSelectListener
import app.databinding.SlotPickerBinding
import app.ui.listeners.BaseActivity
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.prefs.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Acts as the presenter's response listener, the picker's date callback and the adapter's item
 * listener, so all three feed into the shared fields declared below.
 */
class SelectSlotActivity : BasePresenterActivity<Presenter<ResponseListener>>(), CalendarHorizontalPicker.DateSelectedCallback,
    ItemSelectListener {
    /**
     * The casts to PhleboPresenter elsewhere in this class hold only because the presenter is
     * created here as a PhleboPresenter.
     */
    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    /**
     * Branches on the request code. Slot lists fill slotsLiveData, a block result moves the flow
     * on, and an unblock result clears the stored expiry and then blocks the current choice.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        // Screen mode comes from the launching intent and defaults to 0, which takes the plain
        // set-result path for a block response.
        val extraScreenMode =  intent.getIntExtra("screenMode",0)
        onSetup()
        if (apiRequestCode == requestCodeSlots) {
            val slotResults = arrayListOf<SlotItemModel>()
            val result = responseObject as GetSlotResponse
            // Flattens the groups into one row per inner slot. Each group's type and price are
            // copied onto its rows, a missing price becomes an empty string and a missing count
            // becomes ZERO_VALUE. For example, groups holding 3 and 4 slots give 7 rows.
            result.data?.result?.forEach { slot ->
                slot.slots?.forEach { slotItem ->
                    slotResults.add(
                        SlotItemModel(
                            slotItem.startTime,
                            slotItem.endTime,
                            slotItem.slotTime,
                            slot.type,
                            slot.price ?: "",
                            slotItem.count?.toInt() ?: ZERO_VALUE,
                            slotName = slotItem.name
                        )
                    )
                }
            }
            // Setting the value notifies the observer registered in onCreate, which either swaps
            // the adapter data or shows the empty view.
            slotsLiveData.value = slotResults
            if (slotResults.isEmpty()){
                // With no rows, the empty view shows the server's own message text.
                binding.tvEmptyMessage.text = result.data?.message
            }
        } else if (apiRequestCode == requestCodeAux) {
            val slotResults = responseObject as ArrayList<*>
        } else if (apiRequestCode == requestCodeBlockSlot) {
            // homeCollectionCharge is read at this point, so it uses the slotCharge set by the
            // last onItemSelected call.
            val fragmentBundle = Bundle().apply {
                putInt(
                    "homeCollectionCharge",
                    homeCollectionCharge
                )
                putParcelable("slotInfo", slotInfo)
            }
            // Mode 4 hands the booking on to the summary screen instead of returning to the
            // caller, so the bundle also carries the order, patient and test extras from the
            // launching intent.
            if (extraScreenMode == 4) {
                selectedDate = binding.picker.defaultCalendar
                fragmentBundle.apply {
                    putInt(
                        "homeCollectionCharge",
                        homeCollectionCharge
                    )
                    putParcelable("slotInfo", slotInfo)
                    putParcelable(
                        "extraCovidParam",
                        intent.getParcelableExtra("extraCovidParam")
                    )

                    putParcelable(
                        "extraWellnessData",
                        intent.getParcelableExtra("extraWellnessData")
                    )

                    putParcelable(
                        "patientDetails",
                        intent.getParcelableExtra("patientDetails")
                    )
                    putString("orderId", intent.getStringExtra("orderId"))

                    putParcelableArrayList("testInfoList", intent.getParcelableArrayListExtra("testInfoList"))
                    putParcelableArrayList("testInfoCouponList", intent.getParcelableArrayListExtra("testInfoCouponList"))
                    putBoolean("isChildOrder", intent.getBooleanExtra("isChildOrder", false))
                }
                val blockSlotResponse = responseObject as BlockSlotResponse
                // PreferenceStore.instance is created on first use and stored back, so every later
                // lookup reads the same store. The expiry is saved so that a later submit knows a
                // slot is held and unblocks it first; a missing expiry is stored as an empty
                // string, which reads as nothing held.
                val preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
                PreferenceStore.instance = preferenceStore
                preferenceStore.putString(
                    "SlotExpiryTime",
                    blockSlotResponse.data?.expiryDateTime ?: ""
                )
                launchActivity(
                    TaskSummaryDetailsActivity::class.java,
                    fragmentBundle
                )
            } else {
                // Mode 5 records the expiry like mode 4 but still returns to the caller. Other
                // modes return without saving it.
                if (extraScreenMode == 5) {
                    val blockSlotResponse = responseObject as BlockSlotResponse
                    val preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
                    PreferenceStore.instance = preferenceStore
                    preferenceStore.putString(
                        "SlotExpiryTime",
                        blockSlotResponse.data?.expiryDateTime ?: ""
                    )
                }
                // The caller receives homeCollectionCharge and slotInfo through the result extras.
                Intent().run {
                    putExtras(fragmentBundle)
                    setResult(Activity.RESULT_OK, this)
                }
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

            }
            (responseObject as BlockSlotResponse).message
        } else if (apiRequestCode == requestCodeUnblockSlot) {
            // Clearing the expiry first means that if the following block request fails, the next
            // submit sends a fresh block rather than another unblock.
            val preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = preferenceStore
            preferenceStore.putString("SlotExpiryTime", "")
            val slotDate = formatSlotDate(selectedDate?.timeInMillis)
            val phleboStore = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = phleboStore
            val phleboId = phleboStore.getString("phleboId")
            // The block request is rebuilt from selectedSlot, which is the row last reported by
            // onItemSelected, and from the current selectedDate. This matches the request
            // onSlotSubmit builds when nothing is held.
            val slotsInfo = listOf(SlotsInfoItem(
                selectedSlot?.slotName,
                selectedSlot?.slotToTime,
                selectedSlot?.slotFromTime
            ))
            val blockOrderId = orderId
            val cityStore = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = cityStore
            val blockCityId = cityStore.getString("cityId")
            (presenter as PhleboPresenter).blockSlot(
                BlockSlotRequest(
                    BlockSlotAttributes(
                        slotDate,
                        phleboId,
                        slotsInfo,
                        blockOrderId,
                        blockCityId
                    )
                ),
                requestCodeBlockSlot
            )
        }
    }

    /**
     * The chosen day is kept in selectedDate so that a later submit formats and blocks the same
     * date.
     */
    override fun onDateSelected(calendar: Calendar) {
        selectedDate = calendar
        onReady()
        // Locale.US is passed here, so ASCII digits are always used. This request covers
        // the tapped day, while the first load in onCreate uses formatSlotDate for today.
        val requestDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
        (presenter as PhleboPresenter).loadSlotsAvailable(
            SlotAvailableRequest(
                SlotAttributes(
                    requestDate,
                    address,
                    taskItem?.patientType,
                    address?.locality,
                    "Regular",
                    orderTypesData,
                    cityId,
                )
            ),
            requestCodeSlots
        )
    }

    /**
     * slotCharge comes from the row's price string, and any non-integer price falls back to 0. So
     * "150" gives 150, while "150.0" or an empty price gives 0.
     */
    override fun onItemSelected(position: Int) {
        selectedSlot = slotsLiveData.value?.get(position)
        slotCharge = selectedSlot?.slotPrice?.toIntOrNull() ?: 0
    }

    /**
     * After an unblock failure the stored expiry is cleared too, so the next submit goes straight
     * to blocking instead of retrying the unblock.
     */
    override fun onError(message: ErrorResponse) {
        onSetup()
        showToast(message.message)
        if (message.requestCode == requestCodeUnblockSlot) {
            val preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
            PreferenceStore.instance = preferenceStore
            preferenceStore.putString("SlotExpiryTime", "")
        }
    }

    /**
     * Price of the last tapped slot, multiplied by hcFactorCharge in homeCollectionCharge.
     */
    var slotCharge: Int = 0
    var selectedDate: Calendar? = null
    var selectedSlot: SlotItemModel? = null

    lateinit var binding: SlotPickerBinding
    private lateinit var slotPickupAdapter: PickupSlotAdapter
    /**
     * Each request code tags one presenter call, and onSuccess and onError branch on it to tell
     * the responses apart.
     */
    private val requestCodeSlots = 101
    private val requestCodeAux = 102
    private val requestCodeBlockSlot = 103
    private val requestCodeUnblockSlot = 104
    var orderId = ""
    /**
     * Holds the rows on screen. Adapter positions index into this list, so the submit and
     * selection lookups rely on it matching what the adapter shows.
     */
    val slotsLiveData = MutableLiveData<ArrayList<SlotItemModel>>()

    /**
     * Built on submit from the selected row and date, then placed in the bundle after a successful
     * block.
     */
    private var slotInfo: SlotInfo? = null

    /**
     * The address, task, city and order-type values are copied into every slot availability
     * request.
     */
    var address: Address? = null

    var taskItem: TaskItem? = null
    var cityId = ""
    var orderTypesData: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_select_slot) as SlotPickerBinding
        binding.callBack = this
        val toolbar: Toolbar = binding.toolbarLayout.findViewById(R.id.toolBar)
        setupToolbar(toolbar, true, true)
        setToolbarTitle(resources.getString(R.string.schedule_pick_up_toolbar_title))

        // Each extra is copied only when present, so a missing key leaves the field at its
        // default.
        intent?.extras?.getString("extraOrderId")?.let { orderId = it }
        intent?.extras?.getParcelable<TaskItem>("EXTRA_ORDER")?.let {
            taskItem =
                it
        }

        intent?.extras?.getString("extraOrderTypesData")?.let {
            orderTypesData =
                it
        }

        intent?.extras?.getParcelable<Address>("extraOrderAddress")?.let {
            address = it
        }

        // The adapter starts with the current list, or an empty one, and is refilled by the
        // observer below.
        slotPickupAdapter =
            PickupSlotAdapter(this, slotsLiveData.value ?: arrayListOf(), this)
        binding.adapter = slotPickupAdapter

        slotsLiveData.observe(this,
            Observer {
                // Both branches reset selectedPosition to -1, so any new list arrives with nothing
                // chosen and submit asks the user to pick again.
                if (it.isEmpty()) {
                    slotPickupAdapter.selectedPosition = -1
                    findViewById<TextView>(R.id.tvEmptyMessage).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rvSelectSlot).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tvEmptyMessage).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rvSelectSlot).visibility = View.VISIBLE
                    slotPickupAdapter.slots = it
                    slotPickupAdapter.selectedPosition = -1
                    slotPickupAdapter.notifyDataSetChanged()
                }
            }
        )
        // cityId is read before the first request so that it is included in it. The date is
        // today's because formatSlotDate receives null.
        val preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
        PreferenceStore.instance = preferenceStore
        cityId = preferenceStore.getString("cityId")
        (presenter as PhleboPresenter).loadSlotsAvailable(
            SlotAvailableRequest(
                SlotAttributes(
                    formatSlotDate(null),
                    address,
                    taskItem?.patientType,
                    address?.locality,
                    "Regular",
                    orderTypesData,
                    cityId
                )
            ),
            requestCodeSlots
        )

        // endDate is the 31st of December of the current year at the current time of day, so the
        // integer division counts whole days left. Five and a half days remaining gives 5, and on
        // the last day it gives 0.
        val endDate = Calendar.getInstance()
        endDate.set(Calendar.DAY_OF_MONTH, 31)
        endDate.set(Calendar.MONTH, 11) //31st Dec

        val startDate = Calendar.getInstance()

        val days: Int =
            ((endDate.timeInMillis - startDate.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()

        // When fewer than 7 whole days remain in the year, the year picker is unhidden and its
        // list is made visible.
        if (days < 7) {
            val picker = binding.picker
            picker.hideYearPicker = false
            picker.binding.yearRecyclerView.visibility = View.VISIBLE
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Only the toolbar home button closes the screen, using the same slide animation as after a
     * block. Every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }
        return true
    }

    /**
     * Runs as the submit click handler reached through binding.callBack. It reads the adapter's
     * selected position, where -1 means no slot has been chosen.
     */
    fun onSlotSubmit(view: View) {
        val slotsArr = intArrayOf(
            slotPickupAdapter.selectedPosition
        )
        // If no date was tapped, the picker's default calendar is used as the slot date.
        if (selectedDate == null) {
            selectedDate = binding.picker.defaultCalendar
        }
        val day: Int? = selectedDate?.get(Calendar.DAY_OF_MONTH)
        val month: Int? = selectedDate?.get(Calendar.MONTH)
        val year: Int? = selectedDate?.get(Calendar.YEAR)

        if (slotsArr[0] != -1) {
            // SlotInfo's charge is the row's raw price string, unlike slotCharge, which is parsed
            // to an Int.
            slotInfo = SlotInfo().apply {
                fromTime = slotsLiveData.value?.get(slotsArr[0])?.slotFromTime
                toTime = slotsLiveData.value?.get(slotsArr[0])?.slotToTime
                slotDate = formatSlotDate(selectedDate?.timeInMillis)
                slotCharge = slotsLiveData.value?.get(slotsArr[0])?.slotPrice
            }
            val cm = getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo

            // if no network is available networkInfo will be null otherwise check if we are connected
            if (networkInfo != null && networkInfo.isConnected) {
                onReady()

                val preferenceStore = PreferenceStore.instance ?: PreferenceStore(null)
                PreferenceStore.instance = preferenceStore
                // A non-empty SlotExpiryTime means a previous block is still recorded, so it is
                // released first. The block then follows from onSuccess once the unblock succeeds.
                if (preferenceStore.getString("SlotExpiryTime").length > 0) {
                    (presenter as PhleboPresenter).unblockSlot(
                        UnBlockRequest(
                            UnBlockAttributes(
                                orderId
                            )
                        ),
                        requestCodeUnblockSlot
                    )
                } else {
                    // Nothing is held, so the block request is sent directly, with the same fields
                    // onSuccess uses after an unblock.
                    val slotDate = formatSlotDate(selectedDate?.timeInMillis)
                    val phleboStore = PreferenceStore.instance ?: PreferenceStore(null)
                    PreferenceStore.instance = phleboStore
                    val phleboId = phleboStore.getString("phleboId")
                    val slotsInfo = listOf(SlotsInfoItem(
                        selectedSlot?.slotName,
                        selectedSlot?.slotToTime,
                        selectedSlot?.slotFromTime
                    ))
                    val blockOrderId = orderId
                    val cityStore = PreferenceStore.instance ?: PreferenceStore(null)
                    PreferenceStore.instance = cityStore
                    val blockCityId = cityStore.getString("cityId")
                    (presenter as PhleboPresenter).blockSlot(
                        BlockSlotRequest(
                            BlockSlotAttributes(
                                slotDate,
                                phleboId,
                                slotsInfo,
                                blockOrderId,
                                blockCityId

                            )
                        ),
                        requestCodeBlockSlot
                    )
                }

            } else {
                // Without a connection no request is sent, and the snackbar is anchored to the
                // empty-message view.
                showSnackbar(
                    getString(R.string.alert_internet_not_available),
                    findViewById<TextView>(R.id.tvEmptyMessage)
                )
            }
        } else {
            this.showLongToast("Please select slot.")
        }
    }

    /**
     * Multiplies slotCharge by the hcFactorCharge extra, which defaults to 1 when absent. A price
     * of 150 with a factor of 2 gives 300.
     */
    private val homeCollectionCharge: Int
        get() {
            val extras: Bundle? = intent.extras
            val hcFactorCharges = extras?.getInt("hcFactorCharge", 1) ?: 1
            return slotCharge * hcFactorCharges
        }

    /**
     * Formats the given instant, or the current time when it is null, as a zero-padded yyyy-MM-dd
     * string in the device time zone with ASCII digits.
     */
    fun formatSlotDate(millis: Long?): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis ?: System.currentTimeMillis()
        return with(SimpleDateFormat("yyyy-MM-dd", Locale.US)) {
            timeZone = TimeZone.getDefault()
            format(calendar.time)
        }
    }

}
