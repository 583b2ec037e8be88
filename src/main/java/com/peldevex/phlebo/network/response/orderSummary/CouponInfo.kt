/*
 * Holds the coupon applied to an order, as parsed by Gson, and makes it a Parcelable. The two
 * nullable non-string fields each get a 1/0 presence flag before their value. createFromParcel
 * passes its arguments by position in constructor order, which matches the order of the writes.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponInfo(
    @SerializedName("code") val code: String? = null,
    @SerializedName("discounted_amount") val discountedAmount: Float? = null,
    @SerializedName("campaign_id") val campaignId: String? = null,
    @SerializedName("is_free_hcc") val isFreeHcc: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        if (discountedAmount != null) {
            dest.writeInt(1)
            dest.writeFloat(discountedAmount)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(campaignId)
        // Encodes three states: 0 means null, 1 then 1 means true, and 1 then 0 means false.
        if (isFreeHcc!= null) {
            dest.writeInt(1)
            dest.writeInt(if (isFreeHcc) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CouponInfo> = object : Parcelable.Creator<CouponInfo> {
            override fun createFromParcel(`in`: Parcel): CouponInfo {
                // Each flag is read before its value, so a 0 flag skips the value read and gives
                // null.
                return CouponInfo(
                    `in`.readString() ,
                    if (`in`.readInt() != 0) `in`.readFloat() else null ,
                    `in`.readString() ,
                    if (`in`.readInt()!=0) `in`.readInt() != 0 else null)
            }

            override fun newArray(size: Int): Array<CouponInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
