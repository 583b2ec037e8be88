/*
 * Carries the discount details of an order-update request, with each field given a JSON name
 * through Gson's SerializedName, and lets an instance pass between Android components as a
 * Parcelable. writeToParcel writes the nine fields in declaration order, and the Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order, so
 * adding or reordering a field means changing both together.
 */
package com.peldevex.phlebo.network.request.order.updateorder

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DiscountInfo(
    @SerializedName("discount_id") var discountId: Int? = null,
    @SerializedName("employee_id") var employeeId: String? = null,
    @SerializedName("age")         var age: Int? = null,
    @SerializedName("amount")      var amount: String? = null,
    @SerializedName("discount_type") var discountType: Int? = null,
    @SerializedName("discount_code") var discountCode: String? = null,
    @SerializedName("discount_percentage") var discountPercentage: String? = null,
    @SerializedName("invoice_account") var invoiceAccount: String? = null,
    @SerializedName("lpl_emp_id")   var lplEmployeeId: String? = null
) : Parcelable {
    /**
     * Int fields go through readValue, which restores a null written by writeValue, and the safe
     * cast yields null rather than throwing if the slot holds another type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a null Int survives the round trip instead
        // of turning into 0.
        parcel.writeValue(discountId)
        parcel.writeString(employeeId)
        parcel.writeValue(age)
        parcel.writeString(amount)
        parcel.writeValue(discountType)
        parcel.writeString(discountCode)
        parcel.writeString(discountPercentage)
        parcel.writeString(invoiceAccount)
        parcel.writeString(lplEmployeeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscountInfo> {
        override fun createFromParcel(parcel: Parcel): DiscountInfo {
            return DiscountInfo(parcel)
        }

        override fun newArray(size: Int): Array<DiscountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
