/*
 * Holds COVID symptom answers and an occupation, mapped to JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes the six Booleans in declaration order and then
 * occupation, and Creator reads them back in that same order. Adding or reordering a field
 * therefore means changing both sides together. A null Boolean comes back as null, not false.
 */
package com.peldevex.phlebo.network.request.order.updateorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CovidSymptom(
    @SerializedName("is_symptomatic")
    var isSymptomatic: Boolean? = false,
    @SerializedName("is_fever")
    var isFever: Boolean? = false,
    @SerializedName("is_cough")
    var isCough: Boolean? = false,
    @SerializedName("is_sore_throat")
    var isSoreThroat: Boolean? = false,
    @SerializedName("is_breathlessness")
    var isBreathlessness: Boolean? = false,
    @SerializedName("is_rtpcr_antigen_test")
    var isRtpcrAntigenTest: Boolean? = false,
    @SerializedName("occupation")
    var occupation: String? = null
) : Parcelable {

    /**
     * Zero tells Android the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable Boolean is written as a presence flag (1/0) followed by its value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes a single 0, so
        // each field takes one or two ints.
        isSymptomatic?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        isFever?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        isCough?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        isSoreThroat?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        isBreathlessness?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        isRtpcrAntigenTest?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(occupation)
    }

    class Creator : Parcelable.Creator<CovidSymptom> {
        override fun createFromParcel(parcel: Parcel): CovidSymptom {
            // Kotlin evaluates arguments left to right, so each line reads its flag and, only when
            // the flag is nonzero, its value int, mirroring the writes.
            return CovidSymptom(
                if (parcel.readInt()!=0) parcel.readInt() != 0 else null,
                if (parcel.readInt()!=0) parcel.readInt() != 0 else null,
                if (parcel.readInt()!=0) parcel.readInt() != 0 else null,
                if (parcel.readInt()!=0) parcel.readInt() != 0 else null,
                if (parcel.readInt()!=0) parcel.readInt() != 0 else null,
                if (parcel.readInt()!=0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CovidSymptom?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CovidSymptom> = Creator()
    }
}
