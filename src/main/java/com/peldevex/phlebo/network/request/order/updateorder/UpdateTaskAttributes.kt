/*
 * Describes an order-task update request, sent as JSON through Gson using the SerializedName keys
 * and also passed between Android components as a Parcelable. writeToParcel and createFromParcel
 * must handle the fields in the same order with the same encoding, because a Parcel stores no
 * field names: each read consumes exactly what the matching write produced. Strings and string
 * lists use Parcel's own null handling. slotInfo and discountInfo go through writeParcelable and
 * readParcelable. The remaining nested objects and boxed primitives are written inline behind an
 * int flag. A new field needs a write and a read added at the same position in both methods.
 */
package com.peldevex.phlebo.network.request.order.updateorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.request.doctor.DoctorInfo
import com.peldevex.phlebo.network.request.order.create.Address
import com.peldevex.phlebo.network.response.orderSummary.CouponInfo

/**
 * Every property is a nullable var that defaults to null, so callers can use named arguments to
 * fill only the fields an update needs and set the rest later.
 */
data class UpdateTaskAttributes(
        @SerializedName("phlebo_id")
        var phleboId: String? = null,

        @SerializedName("patient_id")
        var patientId: String? = null,

        @SerializedName("order_id")
        var orderId: String? = null,

        @SerializedName("actual_amount")
        var actualAmount: String? = null,

        @SerializedName("offline")
        var offline: Boolean? = null,

        @SerializedName("slot_info")
        var slotInfo: SlotInfo? = null,

        @SerializedName("coupon_info")
        var couponInfo: CouponInfo? = null,

        @SerializedName("discount_info")
        var discountInfo: DiscountInfo? = null,

        @SerializedName("remove_test_id")
        var removeTestId: MutableList<String>? = null,

        @SerializedName("order_discount_amount")
        var orderDiscountAmount: String? = null,

        @SerializedName("order_discount_percentage")
        var orderDiscountPercentage: Float? = null,

        @SerializedName("amount_after_discount")
        var amountAfterDiscount: String? = null,

        @SerializedName("home_collection_charges")
        var homeCollectionCharges: String? = null,

        @SerializedName("total_pay_amount")
        var totalPayAmount: String? = null,

        @SerializedName("test_info")
        var testInfo: MutableList<TestInfoItem>? = null,

        @SerializedName("is_vip_slot")
        var isVipSlot: Boolean? = null,


        @SerializedName("paid_amount")
        var paidAmount: String? = null,

        @SerializedName("doctor_info")
        var doctorInfo: DoctorInfo? = null,

        @SerializedName("remarks")
        var remarks: String? = null,

        @SerializedName("invoice_account")
        var invoiceAcount: String? = null,

        @SerializedName("parent_order_id")
        var parentOrderId: String? = null,

        @SerializedName("supplementary_paid_tests")
        var supplementaryTests: MutableList<String>? = null,

        @SerializedName("covid_symptoms")
        var covidSymptom: CovidSymptom? = null,

        @SerializedName("address")
        var address: Address? = null,

        @SerializedName("can_ignore_validate_parameter")
        var ignoreValidation: Boolean? = null

) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateTaskAttributes> = object : Parcelable.Creator<UpdateTaskAttributes> {
            // Reads fields in exactly the order writeToParcel wrote them; reordering any single
            // read shifts every later value.
            override fun createFromParcel(source: Parcel): UpdateTaskAttributes {
                val phleboId: String? = source.readString()
                val patientId: String? = source.readString()
                val orderId: String? = source.readString()
                val actualAmount: String? = source.readString()
                // The first int is the presence flag, and the second is read only when that flag
                // is nonzero: true is stored as 1,1 and read back as true, while null is stored as
                // a lone 0 and no second int is consumed.
                val offline: Boolean? = if (source.readInt() != 0) source.readInt() != 0 else null
                // Pairs with writeParcelable at 211, which stores the class name before the object
                // so readParcelable can find the right creator through the supplied class loader.
                val slotInfo: SlotInfo? = source.readParcelable<SlotInfo>(UpdateTaskAttributes::class.java.classLoader)
                val couponInfo: CouponInfo?
                if (source.readInt() != 0) {
                    // Built directly through CouponInfo's CREATOR with no class name in the
                    // stream; this matches the inline write at 215.
                    couponInfo = CouponInfo.CREATOR.createFromParcel(source)
                } else {
                    couponInfo = null
                }

                val discountInfo = source.readParcelable<DiscountInfo>(UpdateTaskAttributes::class.java.classLoader)
                // Pairs with writeStringList at 220; a list written as null comes back as null
                // rather than empty.
                val removeTestId: MutableList<String>? = source.createStringArrayList()
               val orderDiscountAmount: String? = source.readString()

                val orderDiscountPercentage: Float?
                if (source.readInt() != 0) {
                    // The float is present only after a nonzero flag, matching the write at 223 to
                    // 227.
                    orderDiscountPercentage = source.readFloat()
                } else {
                    orderDiscountPercentage = null
                }

                val amountAfterDiscount: String? = source.readString()
                val homeCollectionCharges: String? = source.readString()
                val totalPayAmount: String?  =source.readString()

                val testInfo: MutableList<TestInfoItem>?
                if (source.readInt() != 0) {
                    // Size prefix followed by each item
                    var count = source.readInt()
                    // The count comes from the size written at 235; for two items the stream holds
                    // 1, 2, item, item, and the loop below runs twice, counting down to zero.
                    val items = ArrayList<TestInfoItem>(count)
                    while (count != 0) {
                        items.add(TestInfoItem.CREATOR.createFromParcel(source))
                        count--
                    }
                    testInfo = items
                } else {
                    testInfo= null
                }

                val isVipSlot: Boolean?
                if (source.readInt() != 0) {
                    // Same flag-then-value encoding as offline, so false is stored as 1,0 and
                    // stays distinct from null.
                    isVipSlot = source.readInt() != 0
                } else {
                    isVipSlot= null
                }


                val paidAmount: String? = source.readString()

                val doctorInfo: DoctorInfo?
                if (source.readInt() != 0) {
                    // Inline DoctorInfo read that pairs with the flagged write at 251 to 256.
                    doctorInfo = DoctorInfo.CREATOR.createFromParcel(source)
                } else {
                    doctorInfo= null
                }




                val remarks: String? = source.readString()
                val invoiceAcount: String? =source.readString()
                val parentOrderId: String? = source.readString()
                // Pairs with writeStringList at 260.
                val supplementaryTests: MutableList<String>?= source.createStringArrayList()



                val covidSymptom: CovidSymptom?
                if (source.readInt() != 0) {
                    // CovidSymptom follows the same flag-then-inline-object layout as couponInfo
                    // and doctorInfo.
                    covidSymptom = CovidSymptom.CREATOR.createFromParcel(source)
                } else {
                    covidSymptom= null
                }




                val address: Address?
                if (source.readInt() != 0) {
                    // The Address read must stay after covidSymptom and before ignoreValidation to
                    // match the write order.
                    address = Address.CREATOR.createFromParcel(source)
                } else {
                    address= null
                }


                // Last value in the stream, read with the same two-int encoding as offline and
                // isVipSlot.
                val ignoreValidation: Boolean? =if (source.readInt() != 0) source.readInt() != 0 else null

                // Named arguments make the constructor's parameter order irrelevant here; only the
                // order of the reads above matters.
                return UpdateTaskAttributes(phleboId=phleboId, patientId=patientId, orderId=orderId,
                        actualAmount=actualAmount, offline = offline, slotInfo=slotInfo,couponInfo = couponInfo,
                        discountInfo = discountInfo, removeTestId = removeTestId, orderDiscountAmount = orderDiscountAmount,
                        orderDiscountPercentage = orderDiscountPercentage, amountAfterDiscount = amountAfterDiscount,
                        homeCollectionCharges = homeCollectionCharges,totalPayAmount = totalPayAmount, testInfo = testInfo,
                        isVipSlot = isVipSlot, paidAmount = paidAmount,doctorInfo = doctorInfo, remarks = remarks,
                        invoiceAcount = invoiceAcount, parentOrderId = parentOrderId, supplementaryTests = supplementaryTests,
                        covidSymptom = covidSymptom,address = address,ignoreValidation = ignoreValidation)
            }

            // Called by the framework to allocate typed arrays when a Parcel holds an array of
            // these objects.
            override fun newArray(size: Int): Array<UpdateTaskAttributes?> = arrayOfNulls(size)
        }
    }

    // Zero tells the framework this object carries no file descriptors.
    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag (1/0) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phleboId)
        parcel.writeString(patientId)
        parcel.writeString(orderId)
        parcel.writeString(actualAmount)
        // Copied to a local because Kotlin cannot smart-cast a mutable var property to non-null
        // between the check and the use.
        val offline = this.offline
        if (offline != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (offline) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // The caller's flags are passed through here, while the inline nested writes below pass 0.
        parcel.writeParcelable(slotInfo, flags)
        val couponInfo = this.couponInfo
        if (couponInfo != null) {
            parcel.writeInt(1)
            // Writes the coupon inline after its flag, so the reader must use CouponInfo.CREATOR
            // rather than readParcelable.
            couponInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(discountInfo, flags)
        // Null and empty lists are both handled by the Parcel, so no separate flag is written.
        parcel.writeStringList(removeTestId)
        parcel.writeString(orderDiscountAmount)
        val orderDiscountPercentage = this.orderDiscountPercentage
        if (orderDiscountPercentage != null) {
            parcel.writeInt(1)
            parcel.writeFloat(orderDiscountPercentage)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(amountAfterDiscount)
        parcel.writeString(homeCollectionCharges)
        parcel.writeString(totalPayAmount)
        val testInfo = this.testInfo
        if (testInfo != null) {
            parcel.writeInt(1)
            // The size is written before the items so the reader knows how many TestInfoItem
            // entries to rebuild.
            parcel.writeInt(testInfo.size)
            for (item in testInfo) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val isVipSlot = this.isVipSlot
        if (isVipSlot != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isVipSlot) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // The string fields from here to 260 must match the reads at 143 and 155 to 158, with the
        // doctorInfo block placed between them.
        parcel.writeString(paidAmount)
        val doctorInfo = this.doctorInfo
        if (doctorInfo != null) {
            parcel.writeInt(1)
            doctorInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(remarks)
        parcel.writeString(invoiceAcount)
        parcel.writeString(parentOrderId)
        parcel.writeStringList(supplementaryTests)
        val covidSymptom = this.covidSymptom
        if (covidSymptom != null) {
            parcel.writeInt(1)
            covidSymptom.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val address = this.address
        if (address != null) {
            parcel.writeInt(1)
            address.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Must remain the final write so that it lines up with the last read at 180.
        val ignoreValidation = this.ignoreValidation
        if (ignoreValidation != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (ignoreValidation) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

    }
}
