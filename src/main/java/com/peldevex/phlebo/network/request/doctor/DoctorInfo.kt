/*
 * Holds a doctor's details, mapped to JSON keys by Gson through the SerializedName names, and lets
 * the object travel through an Android Parcel. writeToParcel writes the twelve fields one by one,
 * and the Parcel constructor reads them back in the same sequence, so the two must be kept in
 * step. The framework calls the CREATOR companion to rebuild the object from a Parcel.
 */
package com.peldevex.phlebo.network.request.doctor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

/** The referring doctor sent with a task ("self" when the patient came without one). */
data class DoctorInfo(
    @SerializedName("_id") var id: String? = null,
    @SerializedName("doctor_id") var doctorId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("hospital_name") var hospitalName: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("speciality") var specialty: String? = null,
    @SerializedName("reg_no") var regNo: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("locality") var locality: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("pincode") var pincode: String? = null
) : Parcelable {
    // Each field goes through writeValue/readValue, in declaration order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(DoctorInfo::class.java.classLoader) as String?,
        parcel.readValue(DoctorInfo::class.java.classLoader) as String?,
        parcel.readValue(DoctorInfo::class.java.classLoader) as String?,
        parcel.readValue(DoctorInfo::class.java.classLoader) as String?,
        parcel.readValue(DoctorInfo::class.java.classLoader) as String?,
        parcel.readValue(DoctorInfo::class.java.classLoader) as String?,
        parcel.readValue(DoctorInfo::class.java.classLoader) as String?,
        parcel.readValue(DoctorInfo::class.java.classLoader) as String?,
        parcel.readValue(DoctorInfo::class.java.classLoader) as String?,
        parcel.readValue(DoctorInfo::class.java.classLoader) as String?,
        parcel.readValue(DoctorInfo::class.java.classLoader) as String?,
        parcel.readValue(DoctorInfo::class.java.classLoader) as String?
    )

    /**
     * writeValue tags each value with its type, so a null field is written as null and read back
     * as null. Reordering or inserting a field here without the same change in the constructor
     * shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(doctorId)
        parcel.writeValue(name)
        parcel.writeValue(hospitalName)
        parcel.writeValue(phoneNumber)
        parcel.writeValue(specialty)
        parcel.writeValue(regNo)
        parcel.writeValue(address)
        parcel.writeValue(locality)
        parcel.writeValue(city)
        parcel.writeValue(state)
        parcel.writeValue(pincode)
    }

    /**
     * 0 because the contents hold no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives DoctorInfo a static CREATOR field, which is where Parcel
     * looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<DoctorInfo> {
        override fun createFromParcel(parcel: Parcel) = DoctorInfo(parcel)
        /**
         * Returns an array of the requested size with every slot null, for Parcel to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<DoctorInfo>(size)
    }
}
