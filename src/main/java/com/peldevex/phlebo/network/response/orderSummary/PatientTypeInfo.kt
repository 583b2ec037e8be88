/*
 * Holds the patient-type details of an order summary response. Gson fills it through the
 * SerializedName keys, and it is Parcelable so it can be passed between Android components. The
 * Parcel constructor reads values in the same order that writeToParcel writes them, so the two
 * must change together. CREATOR gives Android access to that constructor.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PatientTypeInfo(
    @field:SerializedName("corporate_auth_type")
    val corporateAuthType: String? = null,

    @field:SerializedName("documents")
    val documents: Documents? = null,

    @field:SerializedName("corporate_auth_date")
    val corporateAuthDate: String? = null,

    @field:SerializedName("invoice_account")
    val invoiceAccount: String? = null,

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("belongs_to")
    val belongsTo: String? = null,

    @field:SerializedName("lpl_emp_id")
    val lplEmpId: String? = null,

    @field:SerializedName("phone_code")
    var phoneCode: String? = null,

    @field:SerializedName("phone_number")
    var phoneNumber: String? = null
) : Parcelable {
    /**
     * Reads the strings and the nested Documents in declaration order. The Documents class loader
     * is passed so that the nested Parcelable class can be resolved when it is unmarshalled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Documents::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * writeString encodes null by itself, so the nullable strings need no separate flag.
     * writeParcelable also stores the Documents class name, which readParcelable uses on the way
     * back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(corporateAuthType)
        parcel.writeParcelable(documents, flags)
        parcel.writeString(corporateAuthDate)
        parcel.writeString(invoiceAccount)
        parcel.writeString(email)
        parcel.writeString(belongsTo)
        parcel.writeString(lplEmpId)
        parcel.writeString(phoneCode)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PatientTypeInfo> {
        override fun createFromParcel(parcel: Parcel): PatientTypeInfo = PatientTypeInfo(parcel)
        override fun newArray(size: Int): Array<PatientTypeInfo?> = arrayOfNulls(size)
    }
}
