/*
 * Holds the maternal test details of an order-update request, named for JSON through Gson and
 * parcelled by hand. Strings go through writeString and readString, while each nullable Int or
 * Boolean takes two int slots when present and one slot when absent. CREATOR.createFromParcel
 * reads the fields back in the same order writeToParcel writes them.
 */
package com.peldevex.phlebo.network.request.order.updateorder

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MaternalTestDetails(
    @SerializedName("dob")                   var dob: String? = null,
    @SerializedName("lmp")                   var lmp: String? = null,
    @SerializedName("gestational_age_weeks") var gestationalAgeWeeks: Int? = null,
    @SerializedName("ultra_sound_date")      var ultraSoundDate: String? = null,
    @SerializedName("usg_copy")              var usgCopy: Boolean? = null,
    @SerializedName("weight")                var weight: Int? = null,
    @SerializedName("gestation")             var gestation: String? = null,
    @SerializedName("gestational_age_days")  var gestationalAgeDays: Int? = null
) : Parcelable {

    // Nullable values are written as a presence flag (1 or 0) followed by the value when present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dob)
        parcel.writeString(lmp)
        gestationalAgeWeeks?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(ultraSoundDate)
        // A Boolean is stored as an int after its presence flag: usgCopy = false writes 1 then 0
        // and reads back as false, while null writes only 0.
        usgCopy?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }?: run {
            parcel.writeInt(0)
        }
        weight?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(gestation)
        gestationalAgeDays?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaternalTestDetails> {
        override fun createFromParcel(parcel: Parcel): MaternalTestDetails {
            // Each if reads the flag first and reads the value only when the flag is set, so a 0
            // flag consumes a single int and the next read lines up with the following field. This
            // read order must match writeToParcel exactly.
            return MaternalTestDetails(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MaternalTestDetails?> {
            return arrayOfNulls(size)
        }
    }
}
