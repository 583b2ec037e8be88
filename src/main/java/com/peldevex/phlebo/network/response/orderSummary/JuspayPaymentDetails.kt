/*
 * Holds payment details that Gson fills from the JSON keys named in each @SerializedName, and
 * makes them Parcelable so they can travel in a Parcel. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order. The two must
 * always change together.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JuspayPaymentDetails(
    @SerializedName("juspay_order_id") val juspayOrderId: String? = null,
    @SerializedName("payment_method_type")val paymentMethodType: String? = null,
    @SerializedName("payment_method") val paymentMethod: String? = null,
    @SerializedName("epg_txn_id")val epgTxnId: String? = null,
    @SerializedName("gateway_id")val gatewayId: Int? = null,
    @SerializedName("gateway_name")val gatewayName: String? = null
) : Parcelable{
    /**
     * Reads the four strings, then a presence flag, then an optional int, then the last string;
     * reordering here without matching writeToParcel shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a non-zero flag means a gateway id follows
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(juspayOrderId)
        parcel.writeString(paymentMethodType)
        parcel.writeString(paymentMethod)
        parcel.writeString(epgTxnId)
        // The nullable Int is written as a flag followed by the value only when it is present:
        // gatewayId 7 writes 1 then 7, while null writes just 0.
        if (gatewayId != null) {
            parcel.writeInt(1)
            parcel.writeInt(gatewayId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(gatewayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks for that field when unparcelling; createFromParcel
     * delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<JuspayPaymentDetails> {
        override fun createFromParcel(parcel: Parcel): JuspayPaymentDetails {
            return JuspayPaymentDetails(parcel)
        }

        override fun newArray(size: Int): Array<JuspayPaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
