/*
 * Holds an order's discount details, which Gson fills from JSON through the @SerializedName keys
 * and which Android carries between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: amount, discountCode,
 * discountPercentage, discountType, discountId, then five strings. Each nullable number gets an
 * int flag before its value, while each string is written directly.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an instance can be built from any subset of
 * values with named arguments.
 */
data class DiscountInfo(
    @SerializedName("amount")
    val amount: Float? = null,
    @SerializedName("discount_code")
    val discountCode: String? = null,
    @SerializedName("discount_percentage")
    val discountPercentage: Float? = null,
    @SerializedName("discount_type")
    val discountType: Int? = null,
    @SerializedName("discount_id")
    val discountId: Int? = null,
    @SerializedName("employee_id")
    val employeeId: String? = null,
    @SerializedName("company_name")
    val companyName: String? = null,
    @SerializedName("outsource_vendor")
    val outsourceVendor: String? = null,
    @SerializedName("outsource_employee_id")
    val outsourceEmployeeId: String? = null,
    @SerializedName("invoice_account")
    val invoiceAccount: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DiscountInfo> {
        /**
         * The reads mirror writeToParcel field by field, so reordering either side shifts every
         * later field. For example, a null amount writes only a 0 flag, so the next read takes
         * discountCode.
         */
        override fun createFromParcel(parcel: Parcel): DiscountInfo {
            // Nullable numbers are preceded by a presence flag (0 = null).
            return DiscountInfo(
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DiscountInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For amount = 12.5f the parcel gets 1 then 12.5f, and for null it gets only 0. The reader
        // must therefore check the flag before it reads a float.
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(amount)
        } else {
            parcel.writeInt(0)
        }
        // No flag is needed here because writeString accepts null and readString returns it.
        parcel.writeString(discountCode)
        if (discountPercentage != null) {
            parcel.writeInt(1)
            parcel.writeFloat(discountPercentage)
        } else {
            parcel.writeInt(0)
        }
        if (discountType != null) {
            parcel.writeInt(1)
            parcel.writeInt(discountType)
        } else {
            parcel.writeInt(0)
        }
        if (discountId != null) {
            parcel.writeInt(1)
            parcel.writeInt(discountId)
        } else {
            parcel.writeInt(0)
        }
        // These five strings must stay in the same order as the last five readString calls in
        // createFromParcel.
        parcel.writeString(employeeId)
        parcel.writeString(companyName)
        parcel.writeString(outsourceVendor)
        parcel.writeString(outsourceEmployeeId)
        parcel.writeString(invoiceAccount)
    }
}
