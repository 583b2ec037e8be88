/*
 * Holds an order's patient and writes its own Parcelable code so it can travel in a Bundle or
 * Intent. writeToParcel writes the four fields with writeValue, and the Parcel constructor reads
 * them back with readValue in the same order, casting each to String?. The two sequences must stay
 * in step, or values land in the wrong fields.
 */
package com.peldevex.phlebo.network.response.order.orderHistory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

/** The patient of an order, as an order lists it. */
data class PatientDetails(
    @SerializedName("_id") var id: String? = null,
    @SerializedName("patient_unique_id") var patientUniqueId: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null
) : Parcelable {
    // Each field goes through writeValue/readValue, in declaration order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(PatientDetails::class.java.classLoader) as String?,
        parcel.readValue(PatientDetails::class.java.classLoader) as String?,
        parcel.readValue(PatientDetails::class.java.classLoader) as String?,
        parcel.readValue(PatientDetails::class.java.classLoader) as String?
    )

    /**
     * A null field is written as a null marker, so it comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(patientUniqueId)
        parcel.writeValue(firstName)
        parcel.writeValue(lastName)
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PatientDetails> {
        override fun createFromParcel(parcel: Parcel) = PatientDetails(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PatientDetails>(size)
    }
}
