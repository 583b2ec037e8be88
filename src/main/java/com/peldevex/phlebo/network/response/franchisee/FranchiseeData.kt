/*
 * Carries seven nullable integer flags that Gson reads from JSON, and lets the object pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must stay in step.
 * Both handle the fields in declared order, each as a marker followed by its value when present.
 * Android rebuilds the object through CREATOR, which calls that constructor.
 */
package com.peldevex.phlebo.network.response.franchisee

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FranchiseeData(
    @SerializedName("allow_lpl_employee")
    val allowLplEmployee: Int? = null,
    @SerializedName("allow_ctl")
    val allowCtl: Int? = null,
    @SerializedName("allow_corporate_cghs")
    val allowCorporateCghs: Int? = null,
    @SerializedName("allow_regular")
    val allowRegular: Int? = null,
    @SerializedName("allow_doctor")
    val allowDoctor: Int? = null,
    @SerializedName("allow_corporate")
    val allowCorporate: Int? = null,
    @SerializedName("allow_senior_citizen")
    val allowSeniorCitizen: Int? = null
) : Parcelable {
    // Each value is preceded by a presence flag: 0 means null, otherwise the value follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * A non-null field writes 1 and then its value, and a null field writes a lone 0. For example,
     * allowCtl = 5 writes 1, 5. The ?: branch runs only for null, because the run block ends in
     * writeInt, which returns Unit. Reordering these blocks without the constructor would shift
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        allowLplEmployee?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        allowCtl?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        allowCorporateCghs?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        allowRegular?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        allowDoctor?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        allowCorporate?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        allowSeniorCitizen?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)

    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FranchiseeData> {
        override fun createFromParcel(parcel: Parcel): FranchiseeData {
            return FranchiseeData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<FranchiseeData?> {
            return arrayOfNulls(size)
        }
    }
}
