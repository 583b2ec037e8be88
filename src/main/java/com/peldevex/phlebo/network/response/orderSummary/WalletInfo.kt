/*
 * Holds the wallet redemption Gson reads from "wallet_response" and makes it a Parcelable, so it
 * can go into a Bundle or Intent. writeToParcel and the Parcel constructor move only the nested
 * WalletResponse, which @Parcelize makes parcelable on its own.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** The wallet redemption applied to an order. */
data class WalletInfo(
    @SerializedName("wallet_response") val walletResponse: WalletResponse? = null
) : Parcelable {
    /**
     * Reads back what writeToParcel wrote. readValue needs WalletInfo's class loader to find the
     * nested class's CREATOR, and a null redemption comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readValue(WalletInfo::class.java.classLoader) as WalletResponse?)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(walletResponse)
    }

    override fun describeContents() = 0

    /** How much the wallet paid, and the id of that redemption. */
    @Parcelize
    data class WalletResponse(
        @SerializedName("redeem_from_wallet") val redeemFromWallet: Float? = null,
        @SerializedName("wallet_applied_unique_id") val walletAppliedUniqueId: String? = null
    ) : Parcelable

    companion object CREATOR : Parcelable.Creator<WalletInfo> {
        override fun createFromParcel(parcel: Parcel) = WalletInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<WalletInfo>(size)
    }
}
