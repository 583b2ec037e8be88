/*
 * Shows the current day's slots for the stored cityId and phleboId in a three-column grid, and
 * lets the user block chosen slots with a reason. onCreate calls onReady and starts the slot
 * request. The reply reaches onSuccess under slotsRequestCode and is appended to slotItems, the
 * same list handed to SlotAdapter, so notifyDataSetChanged redraws it. Proceed reads the isChecked
 * flags back from that list and sends the checked slots under submitRequestCode; that reply shows
 * a toast and closes the screen. Every reply or error path starts with onSetup.
 */
package com.peldevex.phlebo.ui.activities

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showLongToast
import app.network.error.RxCallAdapterFactory
import app.network.callback.BasePresenterActivity
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.models.SlotItemModel
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.emergency.Attributes
import com.peldevex.phlebo.network.request.emergency.BlockedTimeSlotsItem
import com.peldevex.phlebo.network.request.emergency.EmergencySlotSubmitRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.emergency.EmergencySlotSubmitResponse
import com.peldevex.phlebo.network.response.slots.GetSlotResponse
import app.ui.listeners.BaseActivity
import app.network.callback.EmergencySlotCallback
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.network.callback.SlotCallback
import app.prefs.PreferenceStore
import app.ui.adapter.SlotAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class EmergencySlotListActivity : BasePresenterActivity<Presenter<ResponseListener>>(), ResponseListener {


    /**
     * The same list instance is passed to SlotAdapter; onSuccess only appends to it and the
     * Proceed handler filters it by isChecked, so it is never replaced.
     */
    private val slotItems by lazy { ArrayList<SlotItemModel>() }

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }


    /**
     * Tags the slot-list request so onSuccess can tell its reply from the submit reply; this value
     * and submitRequestCode must stay distinct.
     */
    private val slotsRequestCode=344
    private val submitRequestCode=345
    private lateinit var slotListAdapter: SlotAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emergency_slot_list)

        setupToolbar(findViewById(R.id.toolBar), enableShowHome = true, enableHomeAsUp = true)
        setToolbarTitle(getString(R.string.emergency_label))

        onReady()

        getSlots()

        slotListAdapter = SlotAdapter(this,slotItems)

        val spanCount = 3

        findViewById<RecyclerView>(R.id.slotRecyclerView).layoutManager = GridLayoutManager(this, spanCount)
        // Each cell gets 10 px on both sides and 30 px below, so two neighbouring cells sit 20 px
        // apart.
        findViewById<RecyclerView>(R.id.slotRecyclerView).addItemDecoration(ItemSpacingDecoration(10))
        findViewById<RecyclerView>(R.id.slotRecyclerView).adapter=slotListAdapter

        findViewById<Button>(R.id.btnProceed).setOnClickListener {
            var isValid = true
            var submit=false
            // Proceed is allowed only when at least one slot in slotItems has been checked.
            if (slotItems.any { it.isChecked }) {
                submit = true
            }
            // The reason is trimmed, so input made only of spaces counts as empty.
            val emergencyReason = findViewById<TextInputEditText>(R.id.edtEmergencyReason).text.toString().trim()
            // Slot selection is tested before the reason. With nothing checked and an empty
            // reason, only the slot toast appears. Either failure leaves isValid false, and no
            // request is built.
            if (!submit || emergencyReason.isEmpty()) {
                if (!submit)
                    this.showLongToast("Select at least one Slot to Proceed")
                else if (emergencyReason.isEmpty())
                    this.showLongToast("Enter reason for blocking.")
                isValid = false
            }

            if (isValid) {
                val targetET = findViewById<TextInputEditText>(R.id.edtEmergencyReason)
                hideKeyBoard(targetET)

                // Only the checked items are sent, each mapped to its from time, to time and slot
                // name, along with today's date from getCurrentDate. The stored cityId is
                // converted with toInt, which throws NumberFormatException if the stored text is
                // not an integer.
                val emergencySlotSubmitRequest =
                    EmergencySlotSubmitRequest(Attributes(
                        blockedTimeSlots = slotItems.filter { it.isChecked }.map {
                            BlockedTimeSlotsItem(
                                fromTime = it.slotFromTime,
                                toTime = it.slotToTime,
                                slotName = it.slotName
                            )
                        }.toMutableList(),
                        date = getCurrentDate(),
                        phleboId = getPreference("phleboId"),
                        cityId = getPreference("cityId").toInt(),
                        reasonForBlocking = targetET.text.toString().trim(),
                    ))
                submitEmergencySlots(emergencySlotSubmitRequest)
            }
        }



    }

    // Reads a stored value, creating the shared preference store on first use
    private fun getPreference(key: String): String {
        var preferences = PreferenceStore.instance
        if (preferences == null) {
            preferences = PreferenceStore()
        }
        // Writing the store back means later reads of PreferenceStore.instance, here or elsewhere,
        // reuse the same object.
        PreferenceStore.instance = preferences
        return preferences.getString(key)
    }


    /**
     * Reads cityId and phleboId from preferences and takes today's date. It then subscribes the
     * slot call with slotsRequestCode, so its reply is handled by the slotsRequestCode branch of
     * onSuccess.
     */
    private fun getSlots() {

        val cityId = getPreference("cityId")
        val phleboId = getPreference("phleboId")
        // The cast holds because createPresenter always returns a PhleboPresenter.
        val phleboPresenter = presenter as PhleboPresenter
        val date = getCurrentDate()
        // Creates the shared API client on first use
        if (NetworkService.masterApiService == null) {
            // The client is stored in NetworkService, so it is built at most once while the field
            // stays set. It waits up to 60 s to connect and 30 s for each read or write.
            NetworkService.masterApiService = Retrofit.Builder()
                .baseUrl("https://main-api.example/v1/")
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .writeTimeout(30L, TimeUnit.SECONDS)
                        .addInterceptor(NetworkService.ApiInterceptor())
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxCallAdapterFactory())
                .build()
                .create(ApiService::class.java)
        }
        phleboPresenter.subscribe(
            NetworkService.masterApiService!!
                .getSlots(cityId, date, phleboId, 1),
            SlotCallback(phleboPresenter, slotsRequestCode)
        )
    }

    /**
     * Submits through phleboApiService, which is a separate client from masterApiService used for
     * listing. The reply reaches the submitRequestCode branch of onSuccess.
     */
    private fun submitEmergencySlots(emergencySlotSubmitRequest: EmergencySlotSubmitRequest) {
        onReady()
        val phleboPresenter = presenter as PhleboPresenter
        phleboPresenter.subscribe(
            phleboApiService()
                .submitEmergencySlots(emergencySlotSubmitRequest),
            EmergencySlotCallback(phleboPresenter, submitRequestCode)
        )
    }


    private fun getCurrentDate(): String {
        // Set the desired date format
        val calendar = Calendar.getInstance(Locale.getDefault())
        // Locale.US keeps the digits ASCII whatever the device language, giving a four-digit year,
        // then a two-digit month and a two-digit day. The calendar still uses the device's default
        // time zone, so "today" is the local date.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        // Format and return the current date
        return dateFormatter.format(calendar.time)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as back and returns true to mark the event as handled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View,
                                    parent: RecyclerView, state: RecyclerView.State
        ) {
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            layoutParams.viewAdapterPosition

            // Clear the offsets, then pad each cell at the sides and below
            outRect.set(0, 0, 0, 0)
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing*3
        }
    }


    /**
     * The request code decides which response type the object is cast to. A code matching neither
     * branch is ignored apart from onSetup.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        onSetup()
        when (apiRequestCode) {
            slotsRequestCode -> {
                val getSlotsResponse = responseObject as GetSlotResponse

                val slotResponseData = getSlotsResponse.data
                // If data or result is null, nothing is appended, but notifyDataSetChanged still
                // runs below.
                if (slotResponseData != null) {
                    val slotResultItem = slotResponseData.result
                    if (slotResultItem != null) {
                        for (item in slotResultItem) {
                            // Visibility is set again for each result item, so the last item in
                            // the loop decides what stays shown. An item whose slots are null
                            // fails this test and takes the else branch, which shows the list but
                            // adds nothing.
                            if (item.slots?.isEmpty() == true) {
                                findViewById<TextView>(R.id.tvNoSlotsAvailable).visibility = View.VISIBLE
                                findViewById<Button>(R.id.btnProceed).visibility = View.GONE
                                findViewById<TextInputLayout>(R.id.til_reason).visibility = View.GONE
                                findViewById<TextView>(R.id.tvLabelReason).visibility = View.GONE
                                findViewById<RecyclerView>(R.id.slotRecyclerView).visibility = View.GONE

                            } else {
                                findViewById<TextView>(R.id.tvNoSlotsAvailable).visibility = View.GONE
                                findViewById<Button>(R.id.btnProceed).visibility = View.VISIBLE
                                findViewById<TextInputLayout>(R.id.til_reason).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvLabelReason).visibility = View.VISIBLE
                                findViewById<RecyclerView>(R.id.slotRecyclerView).visibility = View.VISIBLE
                                val slots = item.slots ?: emptyList()

                                for (slotItem in slots) {

                                    // Missing values fall back to defaults: price and slot name
                                    // become empty strings and count becomes 0. Every slot of an
                                    // item shares that item's type and price.
                                    slotItems.add(
                                        SlotItemModel(
                                            slotItem.startTime,
                                            slotItem.endTime,
                                            slotItem.slotTime,
                                            item.type,
                                            item.price ?: "",
                                            slotItem.count?.toInt() ?: 0,
                                            slotName = slotItem.name ?: ""
                                        )
                                    )


                                }
                            }
                        }

                    }
                }
                slotListAdapter.notifyDataSetChanged()

            }
            submitRequestCode->{
                // A null message shows an empty toast. The screen closes either way.
                val submitResponse = responseObject as EmergencySlotSubmitResponse
                showToast(submitResponse.message.orEmpty())
                finish()
            }

        }
    }

    override fun onError(message: ErrorResponse) {
        onSetup()
        // Only the error's message is shown, and the screen stays open so the user can retry.
        showToast(message.message)
    }

    companion object {
        /** The staff client that submits (and lists) emergency slot requests. */
        fun phleboApiService(): ApiService {
            // Creates the shared API client on first use
            if (NetworkService.phleboApiService == null) {
                NetworkService.phleboApiService = Retrofit.Builder()
                    .baseUrl("https://staff-api.example/v1/")
                    .client(
                        OkHttpClient.Builder()
                            .connectTimeout(60L, TimeUnit.SECONDS)
                            .readTimeout(30L, TimeUnit.SECONDS)
                            .writeTimeout(30L, TimeUnit.SECONDS)
                            .addInterceptor(NetworkService.ApiInterceptor())
                            .build()
                    )
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxCallAdapterFactory())
                    .build()
                    .create(ApiService::class.java)
            }
            // Returns the cached client, which other callers share through the NetworkService
            // field.
            return NetworkService.phleboApiService!!
        }
    }
}
