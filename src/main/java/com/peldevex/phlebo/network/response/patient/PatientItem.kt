/*
 * A patient record that Gson fills from JSON using the keys in the @SerializedName annotations;
 * the unannotated tempPatientId falls back to its own field name. It implements Parcelable so it
 * can be passed between Android components. writeToParcel writes the fields in constructor order,
 * and Creator.createFromParcel reads them back in the same order, passing them to the constructor
 * by position, so any added, removed or reordered field must be changed on both sides together.
 * Nullable Int and Boolean fields and the nested Address and PatientTypeInfo are each preceded by
 * a presence int. fullName builds a display name from the name parts.
 */
package com.peldevex.phlebo.network.response.patient

import com.peldevex.phlebo.network.request.patient.Age

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PatientItem(
    var tempPatientId: String = "",
    @SerializedName("patient_id")
    var patientId: String = "",
    @SerializedName("address")
    var address: Address? = null,
    @SerializedName("patient_unique_id")
    var patientUniqueId: String? = null,
    @SerializedName("gender")
    var gender: Int? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("patient_type_info")
    var patientTypeInfo: PatientTypeInfo? = null,
    @SerializedName("relation_type")
    var relationType: String? = null,
    @SerializedName("source")
    var source: Int? = null,
    @SerializedName("offline")
    var offline: Boolean? = null,
    @SerializedName("created_date_time")
    var createdDateTime: String? = null,
    @SerializedName("patient_type")
    var patientType: Int? = null,
    @SerializedName("species_type")
    var speciesType: Int? = null,
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("__v")
    var V: Int? = null,
    @SerializedName("modified_date_time")
    var modifiedDateTime: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("salutation")
    var salutation: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("age")
    var age: Age? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("phone_code")
    var phoneCode: String? = null,
    @SerializedName("dont_know_dob")
    var dontKnowDob: Boolean? = null,
    @SerializedName("middle_name")
    var middleName: String? = null,
    @SerializedName("modified_date")
    var modifiedDate: String? = null,
    @SerializedName("created_date")
    var createdDate: String? = null,
    @SerializedName("auth_type")
    var authType: String? = null,
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("is_patient_type_validated")
    var isPatientValidated: Boolean? = null,
    @SerializedName("is_migrated")
    var isMigrated: Boolean? = null,
    @SerializedName("last_ax_posted_date")
    var lastAxPostedDate: String? = null,
    @SerializedName("is_dcp")
    var isDcpTest: Boolean = false

) : Parcelable {
    // Joins the non-empty first, middle and last names with single spaces, for example first
    // "Ann", middle null, last "Lee" gives "Ann Lee". When every part is null or empty the result
    // is "". Parts that hold only spaces still count as non-empty, so first "Ann", middle " ",
    // last "Lee" yields "Ann   Lee", because trim only strips the two ends.
    val fullName: String get() {
        var patientName = ""

        if (firstName != null && firstName?.isNotEmpty() == true) {
            patientName = StringBuilder(patientName).append(firstName).toString()
        }

        if (middleName != null && middleName?.isNotEmpty() == true) {
            patientName += " $middleName"
        }

        if (lastName != null && lastName?.isNotEmpty() == true) {
            patientName += " $lastName"
        }
        // The middle and last names are appended with a leading space, so a missing first name
        // leaves the result starting with a space: null, "A", "Lee" builds " A Lee", and trim
        // turns it into "A Lee".
        patientName = patientName.trim()
        return patientName
    }

    // Nullable values are preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tempPatientId)
        parcel.writeString(patientId)
        // Flag 1 is followed by the bytes that Address writes itself, and createFromParcel reads
        // them back through Address.CREATOR only when the flag is non-zero. This keeps a null
        // address down to a single int.
        parcel.writeInt(address?.let { 1 } ?: 0)
        if (address != null) {
            address?.writeToParcel(parcel, 0)
        }

        parcel.writeString(patientUniqueId)
        parcel.writeInt(gender?.let { 1 } ?: 0)
        if (gender != null) {
            parcel.writeInt(gender!!)
        }

        parcel.writeString(lastName)
        parcel.writeInt(patientTypeInfo?.let { 1 } ?: 0)
        if (patientTypeInfo != null) {
            patientTypeInfo?.writeToParcel(parcel, 0)
        }

        parcel.writeString(relationType)
        parcel.writeInt(source?.let { 1 } ?: 0)
        if (source != null) {
            parcel.writeInt(source!!)
        }

        // A nullable Boolean takes up to two ints, so null, false and true stay distinct: null
        // writes [0], false writes [1, 0] and true writes [1, 1]. The reader maps the second int
        // back with != 0.
        parcel.writeInt(offline?.let { 1 } ?: 0)
        if (offline != null) {
            parcel.writeInt(if (offline!!) 1 else 0)
        }

        parcel.writeString(createdDateTime)
        parcel.writeInt(patientType?.let { 1 } ?: 0)
        if (patientType != null) {
            parcel.writeInt(patientType!!)
        }

        parcel.writeInt(speciesType?.let { 1 } ?: 0)
        if (speciesType != null) {
            parcel.writeInt(speciesType ?: 0)
        }

        parcel.writeString(dob)
        parcel.writeInt(V?.let { 1 } ?: 0)
        if (V != null) {
            parcel.writeInt(V ?: 0)
        }

        parcel.writeString(modifiedDateTime)
        parcel.writeString(phoneNumber)
        parcel.writeString(id)
        parcel.writeString(salutation)
        parcel.writeString(firstName)
        // age has no presence flag because writeParcelable records null itself. It also stores the
        // concrete class name, which readParcelable resolves with PatientItem's class loader.
        parcel.writeParcelable(age, flags)
        parcel.writeString(email)
        parcel.writeString(phoneCode)
        parcel.writeInt(dontKnowDob?.let { 1 } ?: 0)
        if (dontKnowDob != null) {
            parcel.writeInt(if (dontKnowDob ?: false) 1 else 0)
        }

        parcel.writeString(middleName)
        parcel.writeString(modifiedDate)
        parcel.writeString(createdDate)
        parcel.writeString(authType)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(name)
        parcel.writeInt(isPatientValidated?.let { 1 } ?: 0)
        if (isPatientValidated != null) {
            parcel.writeInt(if (isPatientValidated ?: false) 1 else 0)
        }

        parcel.writeInt(isMigrated?.let { 1 } ?: 0)
        if (isMigrated != null) {
            parcel.writeInt(if (isMigrated ?: false) 1 else 0)
        }

        parcel.writeString(lastAxPostedDate)
        // isDcpTest is non-null, so it is written as a bare 1 or 0 with no flag, and it is read
        // last as readInt() != 0.
        parcel.writeInt(if (isDcpTest) 1 else 0)
    }

    // Returns 0 because no field holds a file descriptor that would need special marshalling.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PatientItem> {
        /**
         * Each read consumes exactly what writeToParcel wrote for the matching constructor
         * parameter. A flagged field reads its flag first and reads the value only when the flag
         * is non-zero. The !! on the first two readString calls relies on tempPatientId and
         * patientId being non-null Strings that writeToParcel writes first, so a parcel from any
         * other writer fails there with an exception.
         */
        override fun createFromParcel(parcel: Parcel): PatientItem {
            return PatientItem(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) PatientTypeInfo.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(PatientItem::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Called by the framework when it unmarshals arrays of this type; the slots start as null
         * and are filled afterwards.
         */
        override fun newArray(size: Int): Array<PatientItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PatientItem> = Creator()
    }
}
