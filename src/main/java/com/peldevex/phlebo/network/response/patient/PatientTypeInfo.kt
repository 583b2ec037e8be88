/*
 * Holds one patient-type record that Gson fills from the JSON keys named in each SerializedName,
 * and that can be passed between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Any field that is added, removed or moved must change on both sides together.
 * Nullable object and Boolean fields go into the parcel as a presence flag, followed by the value
 * only when the flag is 1.
 */
package com.peldevex.phlebo.network.response.patient

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.request.patient.update.Documents

/**
 * pTypeId is the only property without a SerializedName key, and it is an Int that defaults to 0
 * rather than null.
 */
data class PatientTypeInfo(
    var pTypeId: Int = 0,
    @SerializedName("belongs_to") var belongsTo: String? = null,
    @SerializedName("documents")
    var documents: Documents? = null,
    @SerializedName("auth_date") var authDate: String? = null,
    @SerializedName("auth_type") var authType: String? = null,
    @SerializedName("corporate_auth_date") var corporateAuthDate: String? = null,
    @SerializedName("corporate_auth_type") var corporateAuthType: String? = null,
    @SerializedName("invoice_account") var inVoiceAccount: String? = null,
    @SerializedName("emp_id") var empId: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("phone_code") var phoneCode: String? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("is_patient_type_validated") var isPatientValidated: Boolean? = null,
    @SerializedName("lpl_emp_id") var lplEmpId: String? = null,
    @SerializedName("lpl_relation_type") var lplRelation: String? = null,
    @SerializedName("ctl_coupon") var ctlCoupon: String? = null,
    @SerializedName("is_migrated") var isMigrated: Boolean? = null,
    @SerializedName("last_ax_posted_date") var lastAxPostedDate: String? = null
) : Parcelable {


    /**
     * Each read must mirror the matching write in writeToParcel, because a parcel has no field
     * names. One missed or extra read shifts every value after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let {
            // A flag of 1 means a Documents body written by Documents.writeToParcel comes next. A
            // flag of 0 means null, and no further bytes are read for this field.
            if (it != 0) {
                Documents.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // For example, isPatientValidated = false is written as 1 then 0, which reads back as
            // flag 1 and value 0, giving false. A null is written as just 0 and reads back as
            // null.
            if (it != 0)
                parcel.readInt() != 0 else null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // This uses the same flag-then-value scheme as isPatientValidated, here for
            // isMigrated.
            if (it != 0)
                parcel.readInt() != 0 else null
        },
        parcel.readString()
    ) {
    }

    /**
     * The writes follow constructor order, and nullable non-String fields are written as a flag
     * int before their value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pTypeId)
        parcel.writeString(belongsTo)
        if (documents != null) {
            parcel.writeInt(1)
            // Documents serializes itself inline into the same parcel, with flags passed as 0.
            documents!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(authDate)
        parcel.writeString(authType)
        parcel.writeString(corporateAuthDate)
        parcel.writeString(corporateAuthType)
        parcel.writeString(inVoiceAccount)
        parcel.writeString(empId)
        parcel.writeString(email)
        parcel.writeString(phoneCode)
        parcel.writeString(phoneNumber)
        if (isPatientValidated != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isPatientValidated!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lplEmpId)
        parcel.writeString(lplRelation)
        parcel.writeString(ctlCoupon)
        if (isMigrated != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isMigrated!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lastAxPostedDate)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds the same "PatientTypeInfo(name=value, ...)" form that a data class would print. Null
     * fields appear as "null", and documents is rendered through its own toString.
     */
    override fun toString(): String {
        val sb = StringBuilder("PatientTypeInfo(pTypeId=").append(pTypeId)
            .append(", belongsTo=").append(belongsTo)
            .append(", documents=").append(documents).append(", authDate=").append(authDate)
            .append(", authType=").append(authType)
            .append(", corporateAuthDate=").append(corporateAuthDate)
            .append(", corporateAuthType=").append(corporateAuthType)
            .append(", inVoiceAccount=").append(inVoiceAccount).append(", empId=").append(empId)
            .append(", email=").append(email).append(", phoneCode=").append(phoneCode)
            .append(", phoneNumber=").append(phoneNumber)
            .append(", isPatientValidated=").append(isPatientValidated).append(", lplEmpId=")
            .append(lplEmpId).append(", lplRelation=").append(lplRelation)
            .append(", ctlCoupon=").append(ctlCoupon).append(", isMigrated=").append(isMigrated)
            .append(", lastAxPostedDate=")
        return sb.append(lastAxPostedDate).append(")").toString()
    }

    /**
     * Android looks for a static field named CREATOR to rebuild Parcelable objects, and naming the
     * companion CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<PatientTypeInfo> {
        override fun createFromParcel(parcel: Parcel): PatientTypeInfo {
            return PatientTypeInfo(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<PatientTypeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
