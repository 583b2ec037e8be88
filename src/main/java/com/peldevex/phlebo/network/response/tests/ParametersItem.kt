/*
 * Maps one test parameter from JSON with Gson and lets it travel in a Parcel. writeToParcel writes
 * all nineteen properties with writeValue in declaration order. The Parcel constructor reads them
 * back in the same order, with casts matching each type: six Strings, two Ints, two Strings, two
 * Ints, two Strings, three Ints, the instantResults list and param_name. CREATOR calls that
 * constructor, so any property change has to be made at the same position in the declaration, the
 * writer and the reader.
 */
package com.peldevex.phlebo.network.response.tests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

/** An "other parameter" of a test (maternal LMP date, SRF id, ...), filled in on the order. */
data class ParametersItem(
    @SerializedName("test_code") var testCode: String? = null,
    @SerializedName("item_id") var itemId: String? = null,
    @SerializedName("parameter_id") var parameterId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("result") var result: String? = null,
    @SerializedName("result_code") var resultCode: String? = null,
    @SerializedName("mandatory") var mandatory: Int? = null,
    @SerializedName("measurement_unit") var measurementUnit: Int? = null,
    @SerializedName("min_value") var minValue: String? = null,
    @SerializedName("max_value") var maxValue: String? = null,
    @SerializedName("dps_starlims") var dpsStarlims: Int? = null,
    @SerializedName("validate_checklist") var validateChecklist: Int? = null,
    @SerializedName("lmp_date") var lmpDate: String? = null,
    @SerializedName("test_name") var testName: String? = null,
    @SerializedName("test_date_mandatory") var testDateMandatory: Int? = null,
    @SerializedName("from_days") var fromDays: Int? = null,
    @SerializedName("to_days") var toDays: Int? = null,
    @SerializedName("instant_results") var instantResults: List<InstantResultsItem>? = null,
    @SerializedName("param_name") var param_name: String? = null
) : Parcelable {
    // Each field goes through writeValue/readValue, in declaration order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(ParametersItem::class.java.classLoader) as String?,
        parcel.readValue(ParametersItem::class.java.classLoader) as String?,
        parcel.readValue(ParametersItem::class.java.classLoader) as String?,
        parcel.readValue(ParametersItem::class.java.classLoader) as String?,
        parcel.readValue(ParametersItem::class.java.classLoader) as String?,
        parcel.readValue(ParametersItem::class.java.classLoader) as String?,
        parcel.readValue(ParametersItem::class.java.classLoader) as Int?,
        parcel.readValue(ParametersItem::class.java.classLoader) as Int?,
        parcel.readValue(ParametersItem::class.java.classLoader) as String?,
        parcel.readValue(ParametersItem::class.java.classLoader) as String?,
        parcel.readValue(ParametersItem::class.java.classLoader) as Int?,
        parcel.readValue(ParametersItem::class.java.classLoader) as Int?,
        parcel.readValue(ParametersItem::class.java.classLoader) as String?,
        parcel.readValue(ParametersItem::class.java.classLoader) as String?,
        parcel.readValue(ParametersItem::class.java.classLoader) as Int?,
        parcel.readValue(ParametersItem::class.java.classLoader) as Int?,
        parcel.readValue(ParametersItem::class.java.classLoader) as Int?,
        parcel.readValue(ParametersItem::class.java.classLoader) as List<InstantResultsItem>?,
        parcel.readValue(ParametersItem::class.java.classLoader) as String?
    )

    /**
     * Because writeValue tags each value, Int flags such as mandatory and validateChecklist keep
     * null apart from 0 after a round trip, which writeInt could not do.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(testCode)
        parcel.writeValue(itemId)
        parcel.writeValue(parameterId)
        parcel.writeValue(name)
        parcel.writeValue(result)
        parcel.writeValue(resultCode)
        parcel.writeValue(mandatory)
        parcel.writeValue(measurementUnit)
        parcel.writeValue(minValue)
        parcel.writeValue(maxValue)
        parcel.writeValue(dpsStarlims)
        parcel.writeValue(validateChecklist)
        parcel.writeValue(lmpDate)
        parcel.writeValue(testName)
        parcel.writeValue(testDateMandatory)
        parcel.writeValue(fromDays)
        parcel.writeValue(toDays)
        // writeValue writes a List as its size and then each element through writeValue, and
        // readValue returns it as an ArrayList. The constructor's cast to
        // List<InstantResultsItem>? is unchecked under erasure, so element types are only checked
        // when an element is used.
        parcel.writeValue(instantResults)
        // Last written and last read. A new property appended to the class goes after this line
        // and after the final read in the constructor.
        parcel.writeValue(param_name)
    }

    /**
     * No file descriptors in the parcel, so there are no content flags.
     */
    override fun describeContents() = 0

    /**
     * Kotlin exposes this companion as the static CREATOR field that Android looks up to rebuild
     * the object.
     */
    companion object CREATOR : Parcelable.Creator<ParametersItem> {
        override fun createFromParcel(parcel: Parcel) = ParametersItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ParametersItem>(size)
    }
}
