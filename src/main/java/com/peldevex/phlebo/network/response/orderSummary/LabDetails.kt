/*
 * Holds lab and centre details that Gson maps from JSON keys, and makes them Parcelable. All eight
 * fields are nullable strings, so the Parcel holds just eight strings, written and read in
 * declaration order, and writeString/readString carry nulls through.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LabDetails(
    @SerializedName("lab_code")val labCode: String? = null,
    @SerializedName("address")val address: String? = null,
    @SerializedName("center_city")val centerCity: String? = null,
    @SerializedName("center_state")val centerState: String? = null,
    @SerializedName("invoice_account_home_collection") val invoiceAccountHomeCollection: String? = null,
    @SerializedName("name")val name: String? = null,
    @SerializedName("warehouse_code_hc")val warehouseCodeHc: String? = null,
    @SerializedName("invoice_account_franchise")val invoiceAccountFranchise: String? = null
) : Parcelable{
    /**
     * Reads the strings by position in constructor-parameter order and must match writeToParcel
     * exactly. A Parcel has no field names, so a swap would silently put the address into labCode.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The order here defines the layout that the Parcel constructor reads. A new field must be
     * added at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(labCode)
        parcel.writeString(address)
        parcel.writeString(centerCity)
        parcel.writeString(centerState)
        parcel.writeString(invoiceAccountHomeCollection)
        parcel.writeString(name)
        parcel.writeString(warehouseCodeHc)
        parcel.writeString(invoiceAccountFranchise)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LabDetails> {
        override fun createFromParcel(parcel: Parcel): LabDetails {
            return LabDetails(parcel)
        }

        override fun newArray(size: Int): Array<LabDetails?> {
            return arrayOfNulls(size)
        }
    }


}
