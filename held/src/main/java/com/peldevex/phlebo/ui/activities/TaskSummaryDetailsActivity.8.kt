package com.peldevex.phlebo.ui.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.ui.listeners.BaseActivity
import app.network.callback.PhleboPresenter
import app.prefs.ImageSelectionHelper
import app.prefs.PreferenceStore
import com.google.android.material.textfield.TextInputLayout
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.CreateTaskDao
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.database.UpdateTaskOfflineReq
import com.peldevex.phlebo.network.request.order.updateorder.CovidSymptom
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo
import com.peldevex.phlebo.network.request.slot.UnBlockAttributes
import com.peldevex.phlebo.network.request.slot.UnBlockRequest
import com.peldevex.phlebo.network.response.doctor.DoctorItem
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.network.response.orderSummary.Address
import com.peldevex.phlebo.network.response.task.TaskItem
import com.peldevex.phlebo.network.response.task.update.UpdateData
import com.peldevex.phlebo.workmanager.OfflineTaskUploadWork
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.UUID

class TaskSummaryDetailsActivity : BaseActivity(), View.OnClickListener {

    var menuItem: MenuItem? = null
    var patient: PatientItem? = null
    lateinit var citySearchLayout: TextInputLayout
    var doctorItems: ArrayList<DoctorItem> = ArrayList()
    lateinit var cityId: String
    var cityName: String? = null
    var customVisitCharge: Float = -1f
    var nextAction = -1
    var isRescheduled: Boolean = false
    var covidSymptom: CovidSymptom? = null
    var totalAmount: Float = 0f
    var discountAmount: Float = 0f
    var discountType: Int = 0
    var selectedPosition: Int = 0
    var patientCount: Int = 1

    var isTermsMarked: Boolean = false

    var orderId: String? = null

    val summaryModel: SummaryModelFactory by lazy { SummaryModelFactory() }

    fun saveAndCreateTaskInDb(taskReq: UpdateTaskOfflineReq, isNoInternetForOrder: Boolean) {
        lifecycleScope.launch {
            // Falls back to "" when orderId is null. The same value is reused below as the task id
            // and as the only entry in orderId.
            taskReq.tempOrderId = orderId ?: ""
            taskReq.attributes?.offline = isNoInternetForOrder
            // Uses the patient's id, or patientId if id is null. Both can be null when there is no
            // patient.
            taskReq.attributes?.patientId = patient?.id ?: patient?.patientId
            // Creates the shared PreferenceStore the first time it is needed and stores it in the
            // static instance, so later reads use the same object.
            var preferenceStore = PreferenceStore.instance ?: PreferenceStore()
            PreferenceStore.instance = preferenceStore
            taskReq.phleboId = preferenceStore.getString("phleboId")
            var appDB: CreateTaskDao = PhleboDatabase.getInstance(this@TaskSummaryDetailsActivity).createTaskDao()
            val rawDaoType = appDB.insertTaskReq(taskReq)
            // The local TaskItem and the dialog depend on the request row being stored, and happen
            // only when the insert returns a positive value. onSetup and the upload work below run
            // either way.
            if (rawDaoType > 0) {
                val newPhleboTask = TaskItem()
                newPhleboTask.mTempId = orderId ?: ""
                newPhleboTask.offlineRecord = true
                newPhleboTask.id = taskReq.tempOrderId
                newPhleboTask.patientId = patient?.id
                newPhleboTask.orderId = arrayListOf(taskReq.tempOrderId)
                // apply changes the activity's own patient object, setting its patientId to its
                // id, or to "" when id is null. It does not work on a copy.
                newPhleboTask.patientDetails = patient?.let { arrayListOf(it.apply { patientId = id ?: "" }) }
                // The first four characters of the 36-character UUID string are dropped, so the
                // pickup id is 32 characters long.
                newPhleboTask.pickupId = UUID.randomUUID().toString().removeRange(0, 4)
                newPhleboTask.amountAfterDisc = taskReq.attributes?.amountAfterDiscount?.toFloat()
                newPhleboTask.actualAmount = taskReq.attributes?.actualAmount?.toFloat()
                newPhleboTask.homeCollectionCharges = 0f
                newPhleboTask.slotDate = taskReq.attributes?.slotInfo?.slotDate
                newPhleboTask.slotFromTime = taskReq.attributes?.slotInfo?.fromTime
                newPhleboTask.slotToTime = taskReq.attributes?.slotInfo?.toTime
                newPhleboTask.paymentStatus = 1
                newPhleboTask.taskType = 1
                newPhleboTask.orderDetails = buildOrderDetails()
                preferenceStore = PreferenceStore.instance ?: PreferenceStore()
                PreferenceStore.instance = preferenceStore
                newPhleboTask.phleboId = preferenceStore.getString("phleboId")
                appDB = PhleboDatabase.getInstance(this@TaskSummaryDetailsActivity).createTaskDao()
                appDB.insertTaskItem(newPhleboTask)
                patient?.phoneNumber?.let { phone ->
                    val responseObject = UpdateData(
                        address = Address(
                            latitude = patient?.latitude,
                            longitude = patient?.longitude,
                            pincode = patient?.address?.pincode,
                            address = patient?.address?.address,
                        ),
                        id = newPhleboTask.mTempId,
                        orderId = newPhleboTask.orderId,
                        orderTestId = newPhleboTask.orderId,
                        actualAmount = newPhleboTask.actualAmount,
                        offline = true,
                        amountAfterDisc = newPhleboTask.amountAfterDisc
                    )
                    // The dialog is shown only when the patient has a phone number and orderId is
                    // not null.
                    orderId?.let { showOrderUpdateDialog(responseObject, phone, it) }
                }

            }
            onSetup()
            // Upload offline records once a network connection is available
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val updateTask = OneTimeWorkRequestBuilder<OfflineTaskUploadWork>()
                .setConstraints(constraints)
                .build()

            // KEEP means that if a request named "upload" is already pending or running, it stays
            // in place and this new one is discarded.
            WorkManager.getInstance(this@TaskSummaryDetailsActivity).enqueueUniqueWork("upload",
                ExistingWorkPolicy.KEEP, updateTask)
        }
    }

    fun setVisibility(visibility: Int) {
        findViewById<TextView>(R.id.taskSummaryGenderTv).visibility = visibility
        findViewById<TextView>(R.id.taskSummarySlotTv).visibility = visibility
        findViewById<TextView>(R.id.tvTaskSummaryPatientGender).visibility = visibility
        findViewById<TextView>(R.id.tvTaskSummarySlotValue).visibility = visibility
        findViewById<TextView>(R.id.taskSummaryPaymentTv).visibility = visibility
        findViewById<TextView>(R.id.taskSummaryRemarksTv).visibility = visibility
        findViewById<TextView>(R.id.tvTaskSummaryPymt).visibility = visibility
        findViewById<TextView>(R.id.tvTaskSummaryRemark).visibility = visibility
        findViewById<TextView>(R.id.taskSummaryAddressTv).visibility = visibility
        findViewById<TextView>(R.id.tvTaskSummaryAddresss).visibility = visibility
        // This is the only view here that is null-checked. The others are assumed to exist in the
        // layout.
        findViewById<FrameLayout>(R.id.flMapContainerSum)?.visibility = visibility
    }

    companion object {
        /**
         * Shared by all instances of this activity. It is cleared when the user goes back home
         * from a task that was not rescheduled.
         */
        var slotInfo: SlotInfo? = null
    }

    override fun onClick(v: View?) {

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.back_to_home, menu)
        menuItem = menu?.findItem(R.id.back_to_home)
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // The extra is read with a default of false, so intents without it leave the button
            // and nextAction unchanged.
            if (it.extras?.getBoolean("extraSlotExpired", false) == true) {
                val createTask: AppCompatButton =
                    findViewById(R.id.btnTaskSummaryCreateTask)
                createTask.text = getString(R.string.select_slot)
                nextAction = 611
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.back_to_home -> {
                val message =
                    resources.getString(R.string.alert_msg_back_to_home)
                val positiveButton =
                    resources.getString(R.string.yes)
                val negativeButton =
                    resources.getString(R.string.no)
                showConfirmDialog(
                    message,
                    positiveButton,
                    negativeButton,
                    { action ->
                        if (action == 0){
                            // A rescheduled task has to unblock its slot on the server before
                            // leaving. With no connection, the user gets a snackbar and stays on
                            // this screen.
                            if (isRescheduled){
                                val connectivityManager =
                                    baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                                if ((activeNetworkInfo != null) && (activeNetworkInfo.isConnected)) {
                                    (presenter as PhleboPresenter).unblockSlot(
                                        UnBlockRequest(UnBlockAttributes(orderId)),
                                        616
                                    )
                                } else {
                                    val message =
                                        getString(R.string.alert_internet_not_available)
                                    showSnackbarWithDefaultColor(message, findViewById<TextView>(R.id.totalOtherDiscountTv))
                                }
                            }else {
                                val preferenceStore = PreferenceStore.instance ?: PreferenceStore()
                                PreferenceStore.instance = preferenceStore
                                // Clears the stored slot expiry and the static slotInfo before
                                // going home, so no leftover slot is carried into the next task.
                                preferenceStore.putString("SlotExpiryTime", "")
                                slotInfo = null
                                navigateToHomeDefault()
                            }
                        }
                    },
                    false
                )
                // Returns true at once. Navigation happens later, only if the user picks the
                // positive action (0) in the dialog.
                return true
            }
        }

        // Every other menu item is also reported as handled.
        return true
    }

    var activityResultHandler: ImageSelectionHelper? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on to the image selection helper only after the base class has handled
        // it. Does nothing when no helper has been set.
        activityResultHandler?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    fun taskSummaryCallOnClick(view: View) {
        // Passes an empty string when the patient or the phone number is missing.
        dialPhone(patient?.phoneNumber?:"")
    }
}
