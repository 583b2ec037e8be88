/*
 * Drives a lab drop screen that runs in one of two modes. In mode 100 it shows an existing drop
 * task passed in the intent, lets the user choose which orders and cash to carry, and posts status
 * updates. Any other mode (102 by default) lists tasks with status 5, lets the user choose tasks
 * and a lab, and creates a drop task. Requests go through a PhleboPresenter and come back to
 * onSuccess or onError, keyed by the request code given with each call. A bound location service
 * keeps the shared latitude and longitude fields current, while bindDropDetails, the 1202 response
 * and DropCallback keep the selection lists and amounts that onStartDropClick sends.
 */
package com.peldevex.phlebo.ui.activities

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showLongToast
import app.network.callback.BasePresenterActivity
import android.animation.Animator
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ui.listeners.BaseActivity
import app.network.callback.Presenter
import app.network.callback.CreateDropCallback
import app.network.callback.GetBaseLabCallback
import app.network.callback.PhleboPresenter
import app.network.callback.ResponseListener
import app.main.ui.utils.CancelReasonDialog
import app.adapters.OrderDetailAdapter
import app.ui.fragments.SelectTaskTypeFragment
import app.ui.fragments.TaskCompletedFragment
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.model.LatLng
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.drop.create.CreateDropAttributes
import com.peldevex.phlebo.network.request.drop.create.CreateDropRequest
import com.peldevex.phlebo.network.request.order.status.Attributes
import com.peldevex.phlebo.network.request.order.status.UpdateOrderStatusRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.drop.create.CreateDropResponse
import com.peldevex.phlebo.network.response.drop.lab.GetBaseLabResponse
import com.peldevex.phlebo.network.response.drop.list.LabItem
import com.peldevex.phlebo.network.response.order.orderHistory.PatientDetails
import com.peldevex.phlebo.network.response.task.OrderDetail
import com.peldevex.phlebo.network.response.task.TaskItem
import com.peldevex.phlebo.network.response.task.TaskListResponse
import kotlinx.android.synthetic.main.activity_drop.*
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.network.error.RxCallAdapterFactory

/**
 * Acts as its own ResponseListener, so presenter results arrive in onSuccess and onError. It is
 * also the map-ready callback for the map fragment found in onCreate.
 */
class DropActivity : BasePresenterActivity<Presenter<ResponseListener>>(), ResponseListener, com.google.android.gms.maps.OnMapReadyCallback {

    /**
     * Chooses the work by the request code passed with each presenter call; codes not listed here
     * are ignored.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        when (apiRequestCode) {
            // Task list requested by bindDropDetails in create mode. The selection lists are
            // cleared first, so a repeated response does not keep ids from an earlier one.
            1202 -> {
                val taskResponse = responseObject as TaskListResponse
                selectedDetailIds.clear()
                selectedOrderIds.clear()
                orderDetails.clear()
                depositAmount = 0f

                val list: List<TaskItem>? = taskResponse.data.result
                // Only tasks with status 5 are offered. A null result list leaves the button and
                // the rows as they were.
                val filtered = list?.filter { it.status == 5 }
                if (filtered != null) {
                    if (filtered.isEmpty()) {
                        btnDropStartDrop.isEnabled = false
                    } else {
                        btnDropStartDrop.isEnabled = true
                        for (item in filtered) {
                            // Every listed task starts selected, so its id and all its non-empty
                            // order ids go straight into the selection lists.
                            item.id?.takeIf { it.isNotEmpty() }?.let { selectedDetailIds.add(it) }
                            item.orderId?.forEach { id ->
                                if (id.isNotEmpty()) selectedOrderIds.add(id)
                            }
                            // Kept so DropCallback can add or remove all order ids of a task when
                            // its single row is toggled.
                            item.id?.let { taskOrderIds[it] = item.orderId.orEmpty().filter { id -> id.isNotEmpty() } }

                            val orderDetail = OrderDetail().apply {
                                this.id = item.id
                                isSelected = true
                                // The row shows the first order id only; the full list is kept in
                                // taskOrderIds.
                                orderId = item.orderId?.get(0)
                                orderUniqueId = item.orderUniqueId
                                // Adds home collection charges to the discounted amount unless the
                                // coupon marks them free. For example, 500 with charges of 50
                                // gives 550, or 500 when isFreeHcc is true. A null discounted
                                // amount leaves amount null.
                                amount = item.amountAfterDisc?.let {
                                    it + if (item.couponInfo?.isFreeHcc != true) item.homeCollectionCharges ?: 0f else 0f
                                }
                                patientDetails = PatientDetails(
                                    patientUniqueId = item.currentPatient.patientUniqueId,
                                    lastName = item.currentPatient.lastName,
                                    id = item.currentPatient.id,
                                    firstName = item.currentPatient.firstName
                                )
                            }
                            orderDetails.add(orderDetail)
                            // Running total shown as the order amount; DropCallback later adds or
                            // subtracts row amounts as rows are toggled.
                            orderAmountTotal += orderDetail.amount ?: 0f
                        }
                        // %.0f rounds to whole units, so 1234.6 shows as 1235 after the rupee
                        // symbol.
                        tvDropOrderAmount.text = String.format("%s %.0f", getString(R.string.rupee_sym), orderAmountTotal)
                        orderDetailAdapter.notifyDataSetChanged()
                    }
                }
                onSetup()
            }

            // Base lab for a new drop: its details are shown and it becomes the lab sent with the
            // create request.
            1203 -> {
                val labDetails = (responseObject as GetBaseLabResponse).data
                labDetails?.apply {
                    bindLabItem(this)
                    selectedLab = this
                }
            }

            // Drop created: a dialog offers the next step, and the screen switches to mode 100 to
            // show the returned task.
            1204 -> {
                onSetup()
                val fragment = SelectTaskTypeFragment().apply {
                    arguments = Bundle().apply { putInt("From", 104) }
                    isCancelable = false
                    // The callback closes the dialog; any choice other than 2002 also leaves the
                    // activity.
                    onLaterCallback = DropDialogCallback(this, this@DropActivity)
                }
                fragment.show(supportFragmentManager, SelectTaskTypeFragment::class.java.simpleName)

                // The selection from the create screen is dropped so that bindDropDetails can
                // rebuild it from the new task's order details.
                depositAmount = 0f
                orderDetails.clear()
                selectedDetailIds.clear()
                selectedOrderIds.clear()
                taskItem = (responseObject as CreateDropResponse).data
                // Must be set before bindDropDetails, which branches on mode.
                mode = 100
                bindDropDetails()
                setDetailVisibility(View.GONE)
            }

            // Result of a status 2 update: the task with its new status goes to
            // StartPickUpActivity, and its result returns to onActivityResult under request code
            // 12.
            2 -> {
                onSetup()
                taskItem?.status = 2
                Bundle().apply {
                    putParcelable("EXTRA_ORDER", taskItem)
                    launchActivity(StartPickUpActivity::class.java, this, requestCode = 12)
                }
            }

            3 -> {
                taskItem?.status = 3
            }

            // Status 6 is what updateOrderStatusToReached sends; on success a completion dialog
            // that cannot be cancelled is shown.
            6 -> {
                onSetup()
                taskItem?.status = 6
                TaskCompletedFragment().apply {
                    arguments = Bundle().apply { putBoolean("From", true) }
                    isCancelable = false
                }.show(supportFragmentManager, DropActivity::class.java.simpleName)
            }

            1201 -> {
                // The response is split on spaces and only the first token is kept, so "4.2 km"
                // shows as "4.2 km". An empty string gives " km".
                val distance = (responseObject as String).split(" ")
                tvDropDistance.text = "${distance[0]} km"
            }
            else -> {}
        }
    }

    /**
     * Receives the dialog's choice. 2002 only closes the dialog and stays on this screen; any
     * other value closes it and goes back.
     */
    inner class DropDialogCallback(
        val dialog: SelectTaskTypeFragment,
        val activity: DropActivity
    ) : (Int) -> Unit {
        override fun invoke(type: Int) {
            if (type == 2002)
                dialog.dismiss()
            else {
                dialog.dismiss()
                activity.onBackPressed()
            }
        }
    }

    /**
     * Shows the server message, or an empty text when the message is null.
     */
    override fun onError(message: ErrorResponse) {
        onSetup()
        showSnackbar(message.message.orEmpty(), tvToolbarTitle)
    }

    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, this)

    /**
     * Time of the last accepted tap, used by the click handlers to ignore a second tap within 1000
     * ms.
     */
    var lastClickTime: Long = 0
    var taskItem: TaskItem? = null
    /**
     * Sum of the paymentMethod 3 amounts over the selected orders in mode 100. A positive value
     * makes the deposit checkbox a condition for starting.
     */
    var depositAmount: Float = 0f
    /**
     * Sum of the selected row amounts in create mode.
     */
    var orderAmountTotal: Float = 0f
    /**
     * Lab sent with a new drop, and the distance target when the task has no lab coordinates.
     */
    var selectedLab: LabItem? = null
    var serviceBound = false
    var locationService: LplLocationService? = null
    /**
     * Set when a start tap had no usable location, so the next location result sends the status
     * update.
     */
    var awaitingLocation = false
    /**
     * Stored as strings. "0.0" marks a missing fix, and onStartDropClick refuses it.
     */
    var longitude: String? = null
    var latitude: String? = null
    /**
     * Order ids sent with status updates and create requests. While it is non-empty, DropCallback
     * allows the start button to be enabled.
     */
    var selectedOrderIds = ArrayList<String>()
    var selectedDetailIds = ArrayList<String>()
    /** In create mode, the order ids of each listed task, by task id. One row stands for a whole task. */
    var taskOrderIds = HashMap<String, List<String>>()
    /**
     * Defaults to 102. onCreate replaces it with the intent's "From" value, which is 100 when
     * extras exist but "From" is absent.
     */
    var mode: Int = 102

    /**
     * Runs on each bind: it registers the listener and then requests updates, so a fresh bind from
     * onStartDropClick yields a new result.
     */
    var locationServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            locationService = (binder as LplLocationService.LocalBinder).service
            serviceBound = true
            locationService?.setListener(object : LplLocationService.LocationListener {
                override fun onLocationResult(result: LocationResult) {
                    onSetup()
                    // A null result or fix stores "0.0", which onStartDropClick treats as having
                    // no location.
                    latitude = result?.lastLocation?.latitude?.toString() ?: "0.0"
                    longitude = result?.lastLocation?.longitude?.toString() ?: "0.0"
                    if (awaitingLocation) {
                        // Only the result that was waited for sends the status update.
                        awaitingLocation = false
                        updateOrderStatusToReached()
                    }

                    val lab = selectedLab
                    val lastLocation = result?.lastLocation
                    if (lab != null && lastLocation != null) {
                        val currentLatitude = lastLocation.latitude
                        val currentLongitude = lastLocation.longitude
                        // The task's lab coordinates take priority over the selected lab's;
                        // missing or unparsable values become 0.0.
                        val destLat = (taskItem?.labDetails?.latitude ?: lab.latitude)?.toDoubleOrNull() ?: 0.0
                        val destLong = (taskItem?.labDetails?.longitude ?: lab.longitude)?.toDoubleOrNull() ?: 0.0

                        // Distance is shown only when all four values are above zero, so a 0.0
                        // fallback leaves the previous text in place.
                        if (destLat > 0.0 && destLong > 0.0 && currentLatitude > 0.0 && currentLongitude > 0.0) {
                            val start = LatLng(currentLatitude, currentLongitude)
                            val end = LatLng(destLat, destLong)

                            val lm: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                            val startLocation: Location = Location(LocationManager.GPS_PROVIDER)
                            val endLocation: Location = Location(LocationManager.GPS_PROVIDER)
                            startLocation.latitude = start.lat
                            startLocation.longitude = start.lng

                            endLocation.latitude = end.lat
                            endLocation.longitude = end.lng

                            val debug = StringBuilder()
                                .append(" ")
                                .append(start.lat).append(" ")
                                .append(start.lng).append(" ")
                                .append(endLocation.latitude).append(" ")
                                .append(endLocation.longitude).append(" ")
                                .toString()

                            val results = FloatArray(1)
                            // distanceBetween writes the straight-line distance in metres into
                            // results[0].
                            Location.distanceBetween(
                                start.lat,
                                start.lng,
                                end.lat,
                                end.lng,
                                results
                            )

                            val distance = StringBuilder().append(" ")
                                .append(results[0] / 1000).append(" ").toString()
                            // Travel time in seconds at an assumed speed of 15 m/s
                            val duration = (results[0] / 15f).roundToLong()
                            val speed = " speed: " + 15.0f + " distance: " + results[0]

                            // Kilometres rounded to a whole number, so 2600 m shows as "3 km".
                            val dis = String.format("%.0f", results[0] / 1000)
                            // Hours and minutes are each whole counts of the full duration; 5400 s
                            // gives 1 hour and 90 minutes.
                            val hours = TimeUnit.SECONDS.toHours(duration)
                            val min = TimeUnit.SECONDS.toMinutes(duration)
                            val hoursToMin = TimeUnit.HOURS.toMinutes(hours)
                            val seconds = TimeUnit.SECONDS.toSeconds(duration)
                            val minToSec = TimeUnit.MINUTES.toSeconds(min)
                            tvDropDistance.text = "$dis km"
                        }
                    }

                    // Clears the progress shown while onStartDropClick waits for a location.
                    hideProgress()
                }

                override fun onSettingsResolved() {
                    onSetup()
                }

                override fun onError() {
                    this@DropActivity.showLongToast(resources.getString(R.string.msg_location_failure)
                    )
                    hideProgress()
                    onSetup()
                }

                override fun onCancelled() {
                    onSetup()
                    // Cancelled location settings lead back to the permission request.
                    requestLocationPermission()
                }
            })
            // Updates are requested only after the listener is set, so the listener is in place
            // for the first result.
            locationService?.requestLocationUpdates(this@DropActivity)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Only the flag is cleared; locationService keeps its last value.
            serviceBound = false
        }
    }

    var orderDetails: ArrayList<OrderDetail> = ArrayList()
    var orderDetailAdapter = OrderDetailAdapter()

    /**
     * Sends status 6 for the current task with the stored coordinates and the selected order ids,
     * and does nothing without a task. The response arrives in onSuccess under code 6.
     */
    fun updateOrderStatusToReached() {
        taskItem?.run {
            onReady()
            (presenter as PhleboPresenter).updateOrderStatus(
                id ?: "",
                UpdateOrderStatusRequest(
                    Attributes(
                        status = 6,
                        longitude = this@DropActivity.longitude,
                        latitude = this@DropActivity.latitude,
                        taskIdsList = listOf(id ?: ""),
                        orderIdsList = selectedOrderIds
                    )
                ), 6
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drop)
        setupToolbar(toolBar, true, true)
        intent.apply {
            extras?.let {
                // With extras present, a missing "From" gives mode 100; without extras the mode
                // stays 102.
                mode = it.getInt("From", 100)
                if (mode == 100)
                    // Mode 100 reads the task passed under EXTRA_ORDER.
                    taskItem = it.get("EXTRA_ORDER") as TaskItem
            }
        }
        // The adapter shares the orderDetails list and reports each toggle to DropCallback.
        orderDetailAdapter = OrderDetailAdapter().apply {
            orders = orderDetails
            onOrderToggled = DropCallback()
        }
        rvDropOrderDetailsList.adapter = orderDetailAdapter

        bindDropDetails()
        // The detail section starts collapsed until the lab details toggle opens it.
        setDetailVisibility(View.GONE)

        // The map loads asynchronously, and onMapReady places the lab marker.
        val mapFrag = supportFragmentManager
            .findFragmentById(R.id.pickUpLocationInMap) as SupportMapFragment?
        mapFrag?.getMapAsync(this)
    }

    /**
     * Fills the screen for the current mode. Mode 100 rebuilds the selection from the task;
     * otherwise it starts the task list and base lab requests.
     */
    fun bindDropDetails() {
        if (mode == 100) {
            llDropOrderAmount.visibility = View.VISIBLE
            taskItem?.apply {
                val dropIdText = getString(R.string.drop_id).format(dropId)
                // When the task is late, the subtitle shows the delay in minutes in red; otherwise
                // it shows an on-time text in green.
                val descr = if (isDelay()) {
                    getString(R.string.time_represent_delay).format(
                        delay,
                        "min"
                    )
                } else {
                    getString(R.string.ontime)
                }
                tvToolbarSubTitle.setTextColor(
                    ContextCompat.getColor(
                        baseContext,
                        if (isDelay()) R.color.colorCherryRed else R.color.colorAlgaeGreen
                    )
                )
                setToolbarTitle(dropIdText, descr)
                tvDropLabName.text = labDetails?.name
                if (!labDetails?.phoneNumber.isNullOrEmpty()) {
                    ibDropLabPhone.visibility = View.VISIBLE
                    tvDropPhone.text = labDetails?.phoneNumber
                } else {
                    ibDropLabPhone.visibility = View.GONE
                    tvDropPhone.text = resources.getString(R.string.label_not_available)
                }
                tvDropSlot.text = slot ?: getString(R.string.not_available)
                tvDropAddress.text = labDetails?.address
                labDetails?.apply {
                    // The task's lab becomes selectedLab, so distance and lab changes work as they
                    // do in create mode.
                    selectedLab = LabItem(id, name, address, labCode, null, null, latitude, longitude, pincode?.toString())
                }

                // Location is needed for the distance and for the status update.
                if (hasLocationPermission())
                    bindLocationService()
                else
                    requestLocationPermission()

                // In mode 100, selectedDetailIds holds the task id itself.
                this@DropActivity.selectedDetailIds.add(this.id ?: "")
            }
            taskItem?.orderDetails?.let {
                // The task's list replaces orderDetails and the adapter points at it, so toggles
                // change the task's own objects.
                orderDetails = it as ArrayList<OrderDetail>
                orderDetailAdapter.orders = orderDetails
                orderDetailAdapter.notifyDataSetChanged()
            }

            // Every order starts selected. Cash payments (paymentMethod 3) set the row's
            // cashAmount and add to depositAmount, so two orders paying 200 and 300 in cash give
            // 500.
            orderDetails.forEach { detail ->
                selectedOrderIds.add(detail.orderId ?: "")
                detail.isSelected = true
                detail.paymentDetails?.filter { it.paymentMethod == 3 }
                    ?.forEach { paymentInfoItem ->
                        detail.cashAmount = paymentInfoItem.amount
                        depositAmount += (paymentInfoItem.amount ?: 0f)
                    }
            }
            // The checkbox starts checked whenever there is cash to deposit.
            cbDropAmount.isChecked = depositAmount > 0
            btnDropStartDrop.isEnabled = orderDetails.isNotEmpty()
            tvDropAmountToDeposit.text = String.format("%s %.0f", getString(R.string.rupee_sym), depositAmount)
            // The order total comes from all of the task's orders, not from the current selection.
            var orderTotal = 0f
            taskItem?.orderDetails?.forEach { orderTotal += it.amount ?: 0f }
            tvDropOrderAmount.text = String.format("%s %.0f", getString(R.string.rupee_sym), orderTotal)

            updateStartButton()
        } else {
            llDropOrderAmount.visibility = View.GONE
            setToolbarTitle(getString(R.string.create_drop))
            btnDropStartDrop.text = getString(R.string.create_task)
            // Create mode: the task list result arrives in onSuccess under 1202.
            onReady()
            (presenter as PhleboPresenter).getTaskList(1, 5, null, 1202)
            val labPresenter = presenter as PhleboPresenter
            // Create the shared API client on first use
            if (NetworkService.apiService == null) {
                NetworkService.apiService = Retrofit.Builder()
                    .baseUrl("https://api.labservice.example/v1/")
                    .client(
                        OkHttpClient.Builder()
                            .connectTimeout(60L, TimeUnit.SECONDS)
                            .readTimeout(30L, TimeUnit.SECONDS)
                            .writeTimeout(30L, TimeUnit.SECONDS)
                            .addInterceptor(NetworkService.RequestInterceptor())
                            .build()
                    )
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxCallAdapterFactory())
                    .build()
                    .create(ApiService::class.java)
            }
            // Non-null here, because the block above fills it when it is absent.
            val apiService = NetworkService.apiService!!
            // The base lab result arrives in onSuccess under 1203.
            labPresenter.subscribe(apiService.getBaseLabForDrop(), GetBaseLabCallback(labPresenter, 1203))
        }
    }

    /**
     * The label follows the task status, and statuses 2 and 6 also hide the lab change button. A
     * null task gets the start label and a visible button.
     */
    fun updateStartButton() {
        btnDropStartDrop.text = getString(
            when (taskItem?.status) {
                2 -> R.string.reached_destination_label
                3 -> R.string.submit_samples
                1 -> R.string.finish_drop
                else -> R.string.start_drop
            }
        )
        btnDropLabChange.visibility =
            if (taskItem?.status == 2 || taskItem?.status == 6) View.GONE else View.VISIBLE
    }

    /**
     * Runs after the adapter flips a row's isSelected, and moves the row's ids and amount into or
     * out of the running state.
     */
    inner class DropCallback : (OrderDetail, Int) -> Unit {
        override fun invoke(detail: OrderDetail, position: Int) {
            // In create mode, a row takes or drops every order id of its task. Elsewhere a row
            // carries one order id.
            val taskOrders = if (mode == 102) detail.id?.let { taskOrderIds[it] } else null
            when(detail.isSelected) {
                true -> {
                    // A task row in create mode adds all its order ids; otherwise only the row's
                    // single order id is added.
                    taskOrders?.let { selectedOrderIds.addAll(it) } ?: detail.orderId?.let { selectedOrderIds.add(it) }
                    detail.id?.let { selectedDetailIds.add(it) }
                    when(mode) {
                        100 -> {
                            detail.paymentDetails?.filter { it.paymentMethod == 3 }
                                ?.forEach { paymentInfoItem ->
                                    depositAmount += (paymentInfoItem.amount ?: 0f)
                                }
                        }
                        else -> orderAmountTotal += (detail.amount ?: 0f)
                    }
                }

                false -> {
                    // Each remove drops one occurrence per id, matching the single add made in the
                    // selected branch.
                    taskOrders?.forEach { selectedOrderIds.remove(it) } ?: detail.orderId?.let { selectedOrderIds.remove(it) }
                    detail.id?.let { selectedDetailIds.remove(it) }
                    when(mode) {
                        100 -> {
                            detail.paymentDetails?.filter { it.paymentMethod == 3 }
                                ?.forEach { paymentInfoItem ->
                                    depositAmount -= (paymentInfoItem.amount ?: 0f)
                                }
                        }
                        else -> orderAmountTotal -= detail.amount ?: 0f
                    }
                }
            }
            // Stored for onDropAmountChecked, which re-enables the button only while some order is
            // chosen.
            startEnabled = selectedOrderIds.isNotEmpty()
            when(mode) {
                100 -> {
                    // In mode 100, cash to deposit also needs the checkbox: a deposit of 500 with
                    // the box unchecked keeps the button off.
                    btnDropStartDrop?.isEnabled = startEnabled && if (depositAmount > 0) cbDropAmount.isChecked else true
                    llDropOrderAmount.isEnabled = depositAmount > 0
                    tvDropAmountToDeposit.text =
                        String.format("%s %.0f", getString(R.string.rupee_sym), depositAmount)
                }
                else -> {
                    btnDropStartDrop.isEnabled = startEnabled
                    tvDropOrderAmount.text =
                        String.format("%s %.0f", getString(R.string.rupee_sym), orderAmountTotal)
                }
            }
        }
    }

    var startEnabled = true
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this@DropActivity,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Shows the explanation text and asks for fine location; the answer arrives in
     * onRequestPermissionsResult under 1100.
     */
    fun requestLocationPermission() =
        CancelReasonDialog.requestPermission(
            this@DropActivity,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            1100,
            message = getString(R.string.location_terms_sample_col)
        )

    /**
     * Shows a lab chosen outside the task. Its phone and slot are unknown, so both show
     * placeholders.
     */
    fun bindLabItem(labItem: LabItem) {
        tvDropLabName.text = labItem.name
        ibDropLabPhone.visibility = View.GONE
        tvDropPhone.text = resources.getString(R.string.label_not_available)
        tvDropAddress.text = labItem.address
        tvDropSlot.text = getString(R.string.not_available)
        // %f prints six decimals, so 3.5 shows as "3.500000 Km".
        tvDistance.text = String.format("%f Km", labItem.distance ?: 0f)
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed, and the connection callback then sets up
     * location updates.
     */
    fun bindLocationService() {
        bindService(
            Intent(
                this@DropActivity,
                LplLocationService::class.java
            ), locationServiceConnection, Context.BIND_AUTO_CREATE
        )
    }

    fun setDetailVisibility(visibility: Int) {
        tvAddress.visibility = visibility
        tvSlot.visibility = visibility
        tvDropAddress.visibility = visibility
        tvDropSlot.visibility = visibility
        flMapContainer?.visibility = visibility
    }

    /**
     * Handles three returns. Request 12 with RESULT_OK brings back the updated task, request 1200
     * carries the chosen lab under ExtraValue, and request 100 is passed to the location service.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.v("onActivityResult", "$resultCode request$requestCode")
        when {
            resultCode == Activity.RESULT_OK && requestCode == 12 -> {
                data?.extras?.apply {
                    taskItem = get("EXTRA_ORDER") as TaskItem
                }
                updateStartButton()
            }
            requestCode == 1200 -> {
                data?.extras?.apply {
                    val lab = this.getParcelable<LabItem>("ExtraValue")
                    if (mode == 100) {
                        // In mode 100 the new lab is written into the task's lab details, which
                        // the distance and navigation code read.
                        taskItem?.labDetails?.apply {
                            name = lab?.name
                            address = lab?.address
                            latitude = lab?.latitude
                            longitude = lab?.longitude
                            id = lab?.id
                            distance = lab?.distance
                            labCode = lab?.labCode
                        }
                    }
                    // In create mode the chosen lab also becomes the lab sent with the drop.
                    lab?.let { newLab ->
                        if (mode == 102) selectedLab = newLab
                        bindLabItem(newLab)
                    }
                }
            }
            requestCode == 100 ->
                locationService?.onActivityResultHandled(this, requestCode, resultCode)
        }
    }

    /**
     * Tapping the deposit row toggles the checkbox; with nothing to deposit the tap does nothing.
     */
    fun onDropAmountChecked(view: View) {
        if (depositAmount == 0f) return
        cbDropAmount.isChecked = !cbDropAmount.isChecked
        btnDropStartDrop.isEnabled =
            startEnabled && cbDropAmount.isChecked
    }

    /**
     * Rotates the arrow over 400 ms and shows or hides the details once the rotation ends.
     */
    fun onDropLabDetailsClick(g: View) {
        g.isSelected = !g.isSelected
        ibDropLabDetails.animate()
            .rotation(
                if (g.isSelected) 0f else 180f
            )
            .setDuration(400)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {
                    setDetailVisibility(if (g.isSelected) View.VISIBLE else View.GONE)
                }

                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {}
            }).start()
    }

    /**
     * Taps within 1000 ms of the last accepted tap are ignored.
     */
    fun onStartDropClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime < 1000)
            return
        lastClickTime = System.currentTimeMillis()

        // Create mode sends the selection and the lab as a new drop and returns; other modes fall
        // through to the status update.
        when(mode) {
            102 -> {
                val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                if (activeNetwork?.isConnected != true) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.alert_internet_not_available),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val dropPresenter = presenter as PhleboPresenter
                val request = CreateDropRequest(CreateDropAttributes(
                    orderId = selectedOrderIds,
                    taskId = selectedDetailIds,
                    labDetails = selectedLab
                ))
                if (NetworkService.apiService == null) {
                    NetworkService.apiService = Retrofit.Builder()
                        .baseUrl("https://api.labservice.example/v1/")
                        .client(
                            OkHttpClient.Builder()
                                .connectTimeout(60L, TimeUnit.SECONDS)
                                .readTimeout(30L, TimeUnit.SECONDS)
                                .writeTimeout(30L, TimeUnit.SECONDS)
                                .addInterceptor(NetworkService.RequestInterceptor())
                                .build()
                        )
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxCallAdapterFactory())
                        .build()
                        .create(ApiService::class.java)
                }
                val apiService = NetworkService.apiService!!
                // The result arrives in onSuccess under 1204.
                dropPresenter.subscribe(apiService.createDropTask(request), CreateDropCallback(dropPresenter, 1204))
                return
            }
        }
        // Cash to deposit must be confirmed before starting.
        if (depositAmount > 0 && !cbDropAmount.isChecked) {
            showSnackbar(
                "Please select amount to deposit to start drop",
                tvToolbarTitle
            )
            return
        }

        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        if (activeNetwork?.isConnected == true) {
            // A stored non-zero fix sends the update at once.
            if (!longitude.isNullOrEmpty() && !latitude.isNullOrEmpty() && longitude != "0.0" && latitude != "0.0") {
                updateOrderStatusToReached()
            } else if (hasLocationPermission()) {
                showProgressWithMessage("Fetching location please wait...")
                // With no fix yet, rebinding the service installs a new listener. Its first result
                // sends the update because awaitingLocation is set.
                awaitingLocation = true
                if (serviceBound)
                    unbindService(locationServiceConnection)
                bindLocationService()
            } else requestLocationPermission()
        } else
            Toast.makeText(
                this,
                resources.getString(R.string.alert_internet_not_available),
                Toast.LENGTH_SHORT
            ).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Every menu item is reported as handled.
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1100 -> {
                when {
                    // An empty result means the permission request was interrupted.
                    grantResults.isEmpty() -> {
                        Log.i("TAG", "User interaction was cancelled.")
                    }
                    grantResults[0] == PackageManager.PERMISSION_GRANTED ->
                        bindLocationService()
                    else -> {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.permission_msg),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Opens lab search with the current lab, mode and task id; the chosen lab returns under
     * request 1200.
     */
    fun onLabChangeClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime < 1000)
            return
        lastClickTime = System.currentTimeMillis()
        Bundle().apply {
            this.putParcelable("CurrentLab", selectedLab)
            this.putInt("From", mode)
            this.putString("ExtraValue", taskItem?.id)
            launchActivity(SearchLabActivity::class.java, this, requestCode = 1200)
        }
    }

    fun onNavigateClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime < 1000)
            return
        lastClickTime = System.currentTimeMillis()
        // The destination is the selected lab in create mode and the task's lab otherwise; missing
        // values leave empty parts around the comma.
        val gmmIntentUri = Uri.parse(
            "google.navigation:q=${
                when(mode) {
                    102 ->
                        "${selectedLab?.latitude ?: ""},${selectedLab?.longitude ?: ""}"
                    else -> "${taskItem?.labDetails?.latitude ?: ""},${taskItem?.labDetails?.longitude ?: ""}"
                }
            }"
        )
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Restricts the intent to the Google Maps app package.
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivityForResult(mapIntent, 5667)
    }

    /**
     * Marks the task's lab at zoom 15 when both coordinates parse. With no task, nothing is drawn.
     */
    override fun onMapReady(map: com.google.android.gms.maps.GoogleMap) {
        try {
            taskItem?.let { task ->
                val labLatitude = task.labDetails?.latitude?.toDoubleOrNull()
                val labLongitude = task.labDetails?.longitude?.toDoubleOrNull()
                if (labLatitude != null && labLongitude != null) {
                    val loc = com.google.android.gms.maps.model.LatLng(labLatitude, labLongitude)
                    val options = MarkerOptions()
                    options.flat(true)
                    options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker())
                    options.anchor(1.0f, 1.0f)
                    options.position(loc)
                    map.addMarker(options)
                    map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(loc, 15.0f))
                    map.uiSettings.setZoomControlsEnabled(true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This bind pairs with the unbind in onStop.
     */
    override fun onStart() {
        super.onStart()
        if (hasLocationPermission())
            bindLocationService()
        else
            requestLocationPermission()
    }

    override fun onStop() {
        super.onStop()
        // The binding made in onStart is released here, so the next start binds afresh and sets
        // the listener and the updates again.
        if (serviceBound) {
            unbindService(locationServiceConnection)
            serviceBound = false
        }
    }
}
