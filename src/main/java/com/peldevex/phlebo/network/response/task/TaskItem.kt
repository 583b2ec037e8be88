/*
 * A Gson-deserialized, parcelable pickup or drop task record, with computed properties that turn
 * its raw fields into display values for lists and detail screens. Every getter recomputes from
 * the current mutable fields on each call and caches nothing. `delay` and `isDelay` both combine
 * `slotDate` ("yyyy-MM-dd") with `slotToTime` ("HH:mm") and add a 15-minute grace period, so both
 * fields must be set in those formats. `delay` gives the lateness as text and `isDelay` as a flag.
 * The colour helpers pick a colour from `taskType`; the name, title and address getters pick their
 * source from `taskType` or `pickupId`.
 */
package com.peldevex.phlebo.network.response.task

import com.peldevex.phlebo.network.response.orderSummary.StatusTimeTracker
import com.peldevex.phlebo.network.response.orderSummary.DiscountInfo
import com.peldevex.phlebo.network.response.orderSummary.CouponInfo
import com.peldevex.phlebo.network.response.orderSummary.Address

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import app.prefs.InputUtilsKt
import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.request.doctor.DoctorInfo
import com.peldevex.phlebo.network.request.order.create.RsrInfo
import com.peldevex.phlebo.network.request.order.updateorder.CovidSymptom
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo
import com.peldevex.phlebo.network.response.orderSummary.WalletInfo
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.network.response.task.drop.LabDetails
import kotlinx.android.parcel.Parcelize
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Parcelize
data class TaskItem(
    var mTempId: String = "",
    var isOfflineRecord: Boolean? = null,
    @SerializedName("slot_from_time") var slotFromTime: String? = null,
    @SerializedName("slot_date") var slotDate: String? = null,
    @SerializedName("phlebo_id") var phleboId: String? = null,
    @SerializedName("patient_id") var patientId: String? = null,
    @SerializedName("payment_status") var paymentStatus: Int? = null,
    @SerializedName("actual_amount") var actualAmount: Float? = null,
    @SerializedName("home_collection_charges") var homeCollectionCharges: Float? = null,
    @SerializedName("created_by") var createdBy: String? = null,
    @SerializedName("order_details") var orderDetails: List<OrderDetail>? = null,
    @SerializedName("task_creation_type") var taskCreationType: Int? = null,
    @SerializedName("pickup_id") var pickupId: String? = null,
    @SerializedName("order_unique_id") var orderUniqueId: String? = null,
    @SerializedName("slot_to_time") var slotToTime: String? = null,
    @SerializedName("created_date_time") var createdDateTime: String? = null,
    @SerializedName("cancel_reason") var cancelReason: String? = null,
    @SerializedName("amount_after_discount") var amountAfterDisc: Float? = null,
    @SerializedName("sample_documents") var sampleDocuments: List<Document>? = null,
    @SerializedName("__v") var V: Int? = null,
    @SerializedName("modified_by") var modifiedBy: String? = null,
    @SerializedName("modified_date_time") var modifiedDateTime: String? = null,
    @SerializedName("_id") var id: String? = null,
    @SerializedName("task_type") var taskType: Int? = null,
    @SerializedName("order_id") var orderId: List<String>? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("patient_details") var patientDetails: List<PatientItem>? = null,
    @SerializedName("status_time_tracker") var statusTimeTracker: StatusTimeTracker? = null,
    @SerializedName("is_cash_on_collection") var isCashOnCollection: Boolean? = null,
    @SerializedName("drop_id") var dropId: String? = null,
    @SerializedName("lab_details") var labDetails: LabDetails? = null,
    @SerializedName("discount_info") var discountInfo: DiscountInfo? = null,
    @SerializedName("coupon_info") var couponInfo: CouponInfo? = null,
    @SerializedName("paid_amount") var paidAmount: Float? = null,
    @SerializedName("pending_amount") var pendingAmount: Float? = null,
    @SerializedName("lab_id") var labId: String? = null,
    @SerializedName("slot_info") var slotInfo: SlotInfo? = null,
    @SerializedName("doctor_info") var doctorInfo: DoctorInfo? = null,
    var distanceAndDuration: String? = null,
    @SerializedName("remarks") var remarks: String? = null,
    @SerializedName("vials") var vials: List<String>? = null,
    @SerializedName("rsr_info") var rsrInfo: RsrInfo? = null,
    @SerializedName("supplementary_paid_tests") var supplementaryTests: List<String>? = null,
    @SerializedName("wallet_info") val walletInfo: WalletInfo? = null,
    var isFirstPickupItem:Boolean = false,
    @SerializedName("order_address") var orderAddress: Address? = null,
    @SerializedName("patient_intelli_number")var patientIntelliNumber: String ? = null,
    @SerializedName("source") var source: Int? = null,
    @SerializedName("is_credit_customer") var isCreditCustomer: Boolean? = null,
    @SerializedName("covid_symptoms") var covidSymptom: CovidSymptom? = null,
    @SerializedName("patient_type") var patientType: Int? = null,
    @SerializedName("parent_order_id") var parentOrderId: String? = null

    ) : Parcelable{
    val currentPatient: PatientItem
        get(){
            // Never returns null: it prefers the patient whose `id` equals `patientId`, then the
            // first patient, then an empty `PatientItem()`. For example, a null `patientDetails`
            // gives `PatientItem()`.
            return patientDetails?.firstOrNull{it.id == patientId} ?: (patientDetails?.firstOrNull()?:PatientItem())

        }

    // task type 1 = pickup, 2 = drop
    fun getVerticalSideBarBack(context: Context): GradientDrawable {
        // `mutate()` gives this drawable its own state, so the `setColor` call below does not
        // recolour other drawables loaded from the same resource. The cast requires that the
        // resource inflates to a `GradientDrawable`.
        val gradientDrawable =
            ContextCompat.getDrawable(context, R.drawable.vertical_calendar_selector)?.mutate() as GradientDrawable
        // Any other `taskType`, including null, returns the drawable with its resource colour
        // unchanged.
        when (taskType) {

            1 -> gradientDrawable.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPeacockBlue
                )
            )

            2 -> gradientDrawable.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorCherryRed
                )
            )

        }

        return gradientDrawable
    }

    // Unlike `getVerticalSideBarBack`, only type 2 is singled out here, so null and unknown types
    // fall back to peacock blue.
    fun getItemTypeColor(context: Context):Int{
        return when(taskType){
            2 -> ContextCompat.getColor(context,R.color.colorCherryRed)

            else ->ContextCompat.getColor(context,R.color.colorPeacockBlue)
        }
    }

    // Text giving how long the current time is past the slot end plus 15 minutes, in whole hours
    // and minutes.
    val delay: String
        get() {
            val mInputCalendar = Calendar.getInstance()
            val DATE_FORMAT: DateFormat =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Only the date part is taken from `slotDate`. The hour and minute are copied in from
            // `slotToTime` below, and seconds and milliseconds stay at zero from the parse.
            val d = DATE_FORMAT.parse(slotDate)
            mInputCalendar.timeInMillis = d.time
            val currentCalendar = Calendar.getInstance()
            val DATE_FORMAT1: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            val date = DATE_FORMAT1.parse(slotToTime)
            currentCalendar.timeInMillis = date.time
            // slot end time plus 15 minutes
            mInputCalendar.set(Calendar.HOUR_OF_DAY, currentCalendar.get(Calendar.HOUR_OF_DAY))
            mInputCalendar.set(Calendar.MINUTE, currentCalendar.get(Calendar.MINUTE))
            mInputCalendar.add(Calendar.MINUTE, 15)
            Log.v("Time-----", mInputCalendar.toString())
            val current = Calendar.getInstance()
            // When the deadline has not yet passed, `diff` is 0, so the result is an empty string.
            val diff: Long = if (mInputCalendar.before(current)) {
                current.timeInMillis - mInputCalendar.timeInMillis
            } else {
                0
            }
            val days = diff / (24 * 60 * 60 * 1000)
            var dummyTime = diff % (24 * 60 * 60 * 1000)
            // `hours` is taken from the full `diff`, so whole days are folded into the hour count.
            // For example, `diff` = 93,900,000 ms gives `hours` = 26. `dummyTime` becomes
            // 7,500,000, then 300,000, so `min` = 5 and the result is "26 Hours 5 Minutes".
            val hours = diff / (60 * 60 * 1000)
            dummyTime %= 60 * 60 * 1000
            // Zero parts are omitted, so a lateness under one minute also yields an empty string.
            // With whole hours and zero minutes, the text ends with a trailing space.
            var string = ""
            if (hours > 0)
                string = "$hours Hours "
            val min = dummyTime / (60 * 1000)
            dummyTime %= 60 * 1000
            if (min > 0)
                string = string + min + " Minutes"
            val sec = dummyTime / 1000
            return string
        }

    // For pickups and drops, a null id is interpolated as the text "null"; any other type gives an
    // empty string.
    val itemTypeTitle:String?
        get() = when(taskType){
        1 -> "PICKUP ID: $pickupId"
        2 -> "DROP ID: $dropId"
            else -> ""
    }

    // Returns a "from - to" range only when both slot times are present, otherwise null.
    val slot: String?
        get() {
            val slot = slotFromTime
            val slot2 = slotToTime
            return if (slot!= null && slot2 != null) {
                "$slot - $slot2"
            } else {
                null
            }
        }

    // When `orderDetails` is null, the safe call yields null and `toString()` produces the text
    // "null".
    val testSize:String
    get() = orderDetails?.size.toString()

    // Either missing time is interpolated as "null", for example "null to 10:30".
    val timeDuration:String?
    get() = "$slotFromTime to $slotToTime"

    // For a pickup, the match is by `patientId` only. The patient's `name` is used, else the
    // first, last and middle names joined with `joinNonBlank`. With no matching patient the result
    // is "".
    val name:String?
    get() {
        var value:String = ""
        when(taskType){
        1 ->{
          patientDetails?.forEach {
              if(it.id == patientId){
                  return it.name ?: InputUtilsKt.joinNonBlank(it.firstName,it.lastName,it.middleName)
              }
          }
        }
        2 ->{
          // A missing lab or lab name becomes the text "null" through `toString()` on a nullable
          // value.
          value = labDetails?.name.toString()
        }
    }
        // Reached for drops, for pickups with no matching patient, and for any other `taskType`.
        return value
    }

    val totalDistance:String
    get() {
        var value:String = ""
        // Chooses by whether `pickupId` is set, not by `taskType`. The result is an address string
        // from the current patient or the lab, or "" when it is absent.
        if(pickupId!=null){
            value = currentPatient.address?.address?:""
        }else{
            value = labDetails?.address?:""
        }

        return value
    }

    // Returns false whenever `slotToTime` is null or empty. When `slotToTime` is set, `slotDate`
    // must also parse, as in `delay`.
    fun isDelay(): Boolean {
        var passDuration = false
        if (!TextUtils.isEmpty(slotToTime)) {
            val mInputCalendar = Calendar.getInstance()
            mInputCalendar.time = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(slotDate)
            val currentCalendar = Calendar.getInstance()
            currentCalendar.timeInMillis = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(slotToTime).time
            mInputCalendar.set(Calendar.HOUR_OF_DAY, currentCalendar[Calendar.HOUR_OF_DAY])
            mInputCalendar[Calendar.MINUTE] = currentCalendar[Calendar.MINUTE]
            mInputCalendar.add(Calendar.MINUTE, 15)
            val currentTime = Calendar.getInstance()
            // The check is strict, so at exactly slot end plus 15 minutes the task is not yet
            // delayed.
            if (mInputCalendar.time.before(currentTime.time)) {
                passDuration = true
            }
        }
        return passDuration
    }
}
