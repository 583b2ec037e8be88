/*
 * Holds one order record that Gson builds from the JSON keys named in @SerializedName, and lets
 * that record move between Android components as a Parcelable. writeToParcel writes each property
 * in declaration order, and the Parcel constructor reads them back in exactly the same order, so
 * both must be edited together or every later field is misread. Nullable numbers, booleans, lists
 * and most nested objects go out as a presence int (1 or 0), followed by the value only when it is
 * 1. Strings rely on Parcel's own null handling, while slotInfo, rsrInfo and walletInfo go through
 * writeParcelable. The CREATOR companion is the entry point Android uses to rebuild instances.
 */
package com.peldevex.phlebo.network.response.orderSummary


import android.os.Parcel
import android.os.Parcelable

import com.peldevex.phlebo.network.request.doctor.DoctorInfo
import com.peldevex.phlebo.network.request.order.create.RsrInfo
import com.peldevex.phlebo.network.request.order.updateorder.CovidSymptom
import com.peldevex.phlebo.network.response.task.Document
import com.peldevex.phlebo.network.response.tests.SupplementaryTestsItem

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so an instance can be built from any subset of
 * values. The val fields are fixed after construction, while remarks and the properties after it
 * are var and can be reassigned by callers.
 */
data class OrderInfoItem(

    @SerializedName("is_cash_on_collection") val isCashOnCollection: Boolean? = null,
    @SerializedName("documents") val documents: List<Document>? = null,
    @SerializedName("actual_amount") val actualAmount: Float? = null,
    @SerializedName("source") val source: Int? = null,
    @SerializedName("collected_by") val collectedBy: String? = null,
    @SerializedName("amount_after_discount") val amountAfterDiscount: Float? = null,
    @SerializedName("pending_amount") val pendingAmount: Float? = null,
    @SerializedName("offline") val offline: Boolean? = null,
    @SerializedName("created_date_time") val createdDateTime: String? = null,
    @SerializedName("lab_number_prefix") val labNumberPrefix: String? = null,
    @SerializedName("__v") val V: Int? = null,
    @SerializedName("eligible_for_lead") val eligibleForLead: Boolean? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("registration_lab_code") val registrationLabCode: String? = null,
    @SerializedName("lab_number") val labNumber: String? = null,
    @SerializedName("slot_info") val slotInfo: SlotInfo? = null,
    @SerializedName("address") val address: Address? = null,
    @SerializedName("rsr_info") val rsrInfo: RsrInfo? = null,
    @SerializedName("discount_info") val discountInfo: DiscountInfo? = null,
    @SerializedName("payment_status") val paymentStatus: Int? = null,
    @SerializedName("home_collection_charges") val homeCollectionCharges: Float? = null,
    @SerializedName("registration_lab") val registrationLab: String? = null,
    @SerializedName("is_vip_slot") val isVipSlot: Boolean? = null,
    @SerializedName("created_by") val createdBy: String? = null,
    @SerializedName("is_home_collection") val isHomeCollection: Boolean? = null,
    @SerializedName("coupon_info") val couponInfo: CouponInfo? = null,
    @SerializedName("order_unique_id") val orderUniqueId: String? = null,
    @SerializedName("modified_by") val modifiedBy: String? = null,
    @SerializedName("paid_amount") val paidAmount: Float? = null,
    @SerializedName("modified_date_time") val modifiedDateTime: String? = null,
    @SerializedName("patient_last_name") val patientLastName: String? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("doctor_info") val doctorInfo: DoctorInfo? = null,
    @SerializedName("remarks") var remarks: String? = null,
    @SerializedName("drop_sample_time") var dropSampleTime: String? = null,
    @SerializedName("timezone") var timezone: String? = null,
    @SerializedName("wallet_info") var walletInfo: WalletInfo? = null,
    @SerializedName("supplementary_paid_tests") var supplementaryTests: List<String>? = null,
    @SerializedName("is_free_dcp_test") var isDcpTest: Boolean? = null,
    @SerializedName("is_credit_customer") var isCreditCustomer: Boolean? = null,
    @SerializedName("covid_symptoms") var covidSymptom: CovidSymptom? = null,
    @SerializedName("supplementary_tests") var supplementaryTestList: List<SupplementaryTestsItem>? = null,
    @SerializedName("patient_type") var patientType: Int? = null,
    @SerializedName("parent_order_id") var parentOrderId: String? = null,
    @SerializedName("patient_id") var patientId: String? = null,
    @SerializedName("task_id") var taskId: String? = null

) : Parcelable {
    // Arguments are positional and must follow writeToParcel's order. In the pattern
    // readInt().takeIf { it != 0 }?.run { ... }, the first int is the presence flag. A 0 makes
    // takeIf yield null, so run is skipped and nothing more is consumed. Any other value reads the
    // payload. For example, isCashOnCollection = false was written as 1, 0, which reads back as
    // false, while null was written as 0 alone and reads back as null.
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.run {
            // The payload is a count followed by that many Document bodies, each read through
            // Document.CREATOR. For example, two documents arrive as 1, 2, doc, doc, and an empty
            // list arrives as 1, 0 and restores as an empty list rather than null.
            MutableList(parcel.readInt()) {
                Document.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readFloat() },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readFloat() },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readFloat() },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(OrderInfoItem::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.run { Address.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(OrderInfoItem::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.run { DiscountInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readFloat() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.run { CouponInfo.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readFloat() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.run { DoctorInfo.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(OrderInfoItem::class.java.classLoader),
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.run { CovidSymptom.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run {
            // Same flag, count and bodies layout as documents, with each element rebuilt by
            // SupplementaryTestsItem.CREATOR.
            MutableList(parcel.readInt()) {
                SupplementaryTestsItem.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Each block here pairs with one constructor argument in the same position. The flags value is
    // forwarded only to writeParcelable calls, while nested objects written inline always receive
    // 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isCashOnCollection != null) {
            parcel.writeInt(1)
            // The boolean is stored as an int, 1 or 0, after the presence flag, and the reader
            // turns it back with != 0. The smart cast from Boolean? works because the property is
            // a val.
            parcel.writeInt(if (isCashOnCollection) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (documents != null) {
            parcel.writeInt(1)
            parcel.writeInt(documents.size)
            // Elements are written inline without a class name, so the reader can only rebuild
            // them as Document. Changing the element type means changing both sides.
            documents.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (actualAmount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(actualAmount)
        } else {
            parcel.writeInt(0)
        }
        if (source != null) {
            parcel.writeInt(1)
            parcel.writeInt(source)
        } else {
            parcel.writeInt(0)
        }
        // No presence flag is needed because writeString accepts null and readString returns it.
        parcel.writeString(collectedBy)
        if (amountAfterDiscount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(amountAfterDiscount)
        } else {
            parcel.writeInt(0)
        }
        if (pendingAmount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(pendingAmount)
        } else {
            parcel.writeInt(0)
        }
        if (offline != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (offline) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(createdDateTime)
        parcel.writeString(labNumberPrefix)
        if (V != null) {
            parcel.writeInt(1)
            parcel.writeInt(V)
        } else {
            parcel.writeInt(0)
        }
        if (eligibleForLead != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (eligibleForLead) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
        parcel.writeString(registrationLabCode)
        parcel.writeString(labNumber)
        // writeParcelable records the object's class name ahead of its data, and the reader
        // resolves it with readParcelable using this class's loader. Unlike the inline objects, no
        // separate flag precedes it.
        parcel.writeParcelable(slotInfo, flags)
        if (address != null) {
            parcel.writeInt(1)
            // Address is written inline after its flag and read back with Address.CREATOR.
            // DiscountInfo, CouponInfo, DoctorInfo and CovidSymptom follow the same scheme.
            address.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(rsrInfo, flags)
        if (discountInfo != null) {
            parcel.writeInt(1)
            discountInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (paymentStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(paymentStatus)
        } else {
            parcel.writeInt(0)
        }
        if (homeCollectionCharges != null) {
            parcel.writeInt(1)
            parcel.writeFloat(homeCollectionCharges)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(registrationLab)
        if (isVipSlot != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isVipSlot) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(createdBy)
        if (isHomeCollection != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isHomeCollection) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (couponInfo != null) {
            parcel.writeInt(1)
            couponInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(orderUniqueId)
        parcel.writeString(modifiedBy)
        if (paidAmount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(paidAmount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(modifiedDateTime)
        parcel.writeString(patientLastName)
        parcel.writeString(id)
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        if (doctorInfo != null) {
            parcel.writeInt(1)
            doctorInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(remarks)
        parcel.writeString(dropSampleTime)
        parcel.writeString(timezone)
        parcel.writeParcelable(walletInfo, flags)
        // This pairs with createStringArrayList in the constructor. Parcel marks a null list
        // itself, so null round-trips without an extra flag.
        parcel.writeStringList(supplementaryTests)
        // isDcpTest is a var, so Kotlin cannot smart-cast it after a null check. Copying it into a
        // local val lets the null check and the read agree. The same reason applies to the copies
        // that follow.
        val dcpTest = isDcpTest
        if (dcpTest != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (dcpTest) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val creditCustomer = isCreditCustomer
        if (creditCustomer != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (creditCustomer) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val symptom = covidSymptom
        if (symptom != null) {
            parcel.writeInt(1)
            symptom.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val testList = supplementaryTestList
        if (testList != null) {
            parcel.writeInt(1)
            parcel.writeInt(testList.size)
            // Written as the flag, the size, then each item's own writeToParcel with flags 0,
            // mirroring the supplementary tests read in the constructor.
            testList.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        val type = patientType
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
        // These three strings are the last values written and match the constructor's final three
        // readString calls. Any new property must be appended on both sides in the same slot.
        parcel.writeString(parentOrderId)
        parcel.writeString(patientId)
        parcel.writeString(taskId)
    }

    // Returns 0, meaning the written data holds no file descriptors needing special handling.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes the static CREATOR field that Parcel looks for when
    // this class is read back with readParcelable, as well as the direct createFromParcel entry.
    companion object CREATOR : Parcelable.Creator<OrderInfoItem> {
        override fun createFromParcel(parcel: Parcel): OrderInfoItem {
            return OrderInfoItem(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which Parcel uses when reading
         * typed arrays of this class.
         */
        override fun newArray(size: Int): Array<OrderInfoItem?> {
            return arrayOfNulls(size)
        }
    }


}
