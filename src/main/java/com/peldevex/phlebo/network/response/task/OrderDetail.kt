/*
 * Models one test line of an order as returned by the server and deserialized by Gson through the
 * @SerializedName keys, and lets it travel between Android components as a Parcelable.
 * writeToParcel writes every constructor field in a fixed sequence. CREATOR.createFromParcel reads
 * them back in that same sequence and passes the values positionally to the constructor, so the
 * two must stay in step field for field. The private Parcel extensions at the bottom put a leading
 * int flag before nullable numbers, booleans and lists so that null survives the round trip.
 */
package com.peldevex.phlebo.network.response.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.request.order.updateorder.MaternalTestDetails
import com.peldevex.phlebo.network.response.order.orderHistory.PatientDetails
import com.peldevex.phlebo.network.response.orderSummary.PaymentInfoItem
import com.peldevex.phlebo.network.response.tests.DocumentsItem
import com.peldevex.phlebo.network.response.tests.ParametersItem

data class OrderDetail(

    @SerializedName("documents") val documents: List<Document>? = null,

    @SerializedName("discount_amount") val discountAmount: Float? = null,

    @SerializedName("coupon_item_discount") var couponItemDiscount: Float? = 0f,

    @SerializedName("supplementary_test_count") val supplementaryTestCount: Int? = null,

    @SerializedName("discount_percentage") val discountPercentage: Float? = null,

    @SerializedName("unit_price") val unitPrice: Float? = null,

    @SerializedName("created_date_time") val createdDateTime: String? = null,

    @SerializedName("processing_lab") val processingLab: String? = null,

    @SerializedName("patient_id")val patientId: String? = null,

    @SerializedName("supplementary_parent_test") val supplementaryParentTest: List<String>? = null,

    @SerializedName("__v") val V: Int? = null,

    @SerializedName("name") val name: String? = null,

    @SerializedName("modified_by") val modifiedBy: String? = null,

    @SerializedName("price_type") val priceType: String? = null,

    @SerializedName("modified_date_time")val modifiedDateTime: String? = null,

    @SerializedName("information") val information: List<String>? = null,

    @SerializedName("currency") val currency: String? = null,

    @SerializedName("_id") var id: String? = null,

    @SerializedName("test_code") val testCode: String? = null,

    @SerializedName("net_amount")val netAmount: Float?= null,

    @SerializedName("order_id") var orderId: String? = null,

    @SerializedName("order_unique_id") var orderUniqueId: String? = null,

    @SerializedName("sequence_no") val sequenceNo: Int? = null,

    @SerializedName("status") val status: Int? = null,

    @SerializedName("amount") var amount: Float? = null,

    @SerializedName("is_test") val isTest: Boolean? = null,

    @SerializedName("offline") val isOffline: Boolean? = null,

    var isSelected: Boolean = false,

    @SerializedName("patient_details") var patientDetails: PatientDetails? = null,

    @SerializedName("payment_details") var paymentDetails: List<PaymentInfoItem>? = null,

    var cashAmount: Float? = null,

    @SerializedName("parameters") val parameters: List<ParametersItem>? = null,

    @SerializedName("is_supplementary_test") var isSuppTest: Int? = null,

    @SerializedName("from_days") var fromDays: Int? = null,

    @SerializedName("to_days") var toDays: Int? = null,

    @SerializedName("test_date_mandatory") var testDateMandatory: Int? = null,

    @SerializedName("lmp_date") var lmpDate: String? = null,

    @SerializedName("required_documents")val requiredDocuments: List<DocumentsItem>? = null,

    @SerializedName("msp_min_price") val mspMinPrice: Float? = null,

    @SerializedName("is_free_dcp_test") var isDcpTest: Boolean? = null,

    @SerializedName("is_dcp_panel") var isDcpPanel: Boolean? = null,

    @SerializedName("fixed_price") var isFixedPrice: Int? = 0,

    @SerializedName("is_tb_test") var isTbTest: Boolean? = null,

    @SerializedName("is_covid_antibody_test") var isCovidAntibody: Boolean? = false,

    @SerializedName("is_maternal_test") var maternalTest: Boolean? = null,

    @SerializedName("maternal_test_details") var maternalTestDetails: MaternalTestDetails?=null
): Parcelable{
    // Reports 0, so no special contents such as file descriptors are flagged for this object.
    override fun describeContents(): Int {
        return 0
    }

    // Fields are written in exactly the order createFromParcel reads them. Inserting, removing or
    // reordering a line here without the matching change there shifts every later read onto the
    // wrong values. Nested objects receive flags 0, except the required documents, which pass the
    // caller's flags on.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        // Each Document is written inline with its own writeToParcel and no class name, so the
        // reader has to rebuild it with Document.CREATOR.
        parcel.writeNullableList(documents) { it.writeToParcel(parcel, 0) }
        parcel.writeNullableFloat(discountAmount)
        parcel.writeNullableFloat(couponItemDiscount)
        parcel.writeNullableInt(supplementaryTestCount)
        parcel.writeNullableFloat(discountPercentage)
        parcel.writeNullableFloat(unitPrice)
        parcel.writeString(createdDateTime)
        parcel.writeString(processingLab)
        parcel.writeString(patientId)
        // writeStringList encodes null itself and createStringArrayList turns that back into null,
        // so no extra presence flag is written for string lists.
        parcel.writeStringList(supplementaryParentTest)
        parcel.writeNullableInt(V)
        parcel.writeString(name)
        parcel.writeString(modifiedBy)
        parcel.writeString(priceType)
        parcel.writeString(modifiedDateTime)
        parcel.writeStringList(information)
        parcel.writeString(currency)
        parcel.writeString(id)
        parcel.writeString(testCode)
        parcel.writeNullableFloat(netAmount)
        parcel.writeString(orderId)
        parcel.writeString(orderUniqueId)
        parcel.writeNullableInt(sequenceNo)
        parcel.writeNullableInt(status)
        parcel.writeNullableFloat(amount)
        parcel.writeNullableBoolean(isTest)
        parcel.writeNullableBoolean(isOffline)
        // isSelected is non-null, so it is a bare 1 or 0 with no presence flag and is read back as
        // readInt() != 0.
        parcel.writeInt(if (isSelected) 1 else 0)
        // Copied into a local val because patientDetails is a var property, which Kotlin cannot
        // smart-cast to non-null. The 1/0 flag before it tells the reader whether to call
        // PatientDetails.CREATOR.
        val patientDetails = this.patientDetails
        if (patientDetails != null) {
            parcel.writeInt(1)
            patientDetails.writeToParcel(parcel, 0) }
        else{ parcel.writeInt(0)}
        parcel.writeNullableList(paymentDetails) { it.writeToParcel(parcel, 0) }
        parcel.writeNullableFloat(cashAmount)
        parcel.writeNullableList(parameters) { it.writeToParcel(parcel, 0) }
        parcel.writeNullableInt(isSuppTest)
        parcel.writeNullableInt(fromDays)
        parcel.writeNullableInt(toDays)
        parcel.writeNullableInt(testDateMandatory)
        parcel.writeString(lmpDate)

        // Unlike the other lists, these items go through writeParcelable, which also records each
        // item's class name. The reader resolves that name with OrderDetail's class loader.
        parcel.writeNullableList(requiredDocuments) { data: DocumentsItem ->
            parcel.writeParcelable(data, flags)
        }

        parcel.writeNullableFloat(mspMinPrice)
        parcel.writeNullableBoolean(isDcpTest)
        parcel.writeNullableBoolean(isDcpPanel)
        parcel.writeNullableInt(isFixedPrice)
        parcel.writeNullableBoolean(isTbTest)
        parcel.writeNullableBoolean(isCovidAntibody)
        parcel.writeNullableBoolean(maternalTest)
        // Uses the same local copy and 1/0 flag as patientDetails. This is the last value written,
        // so it must also be the last one read.
        val maternalTestDetails = this.maternalTestDetails
        if (maternalTestDetails != null) {
            parcel.writeInt(1)
            maternalTestDetails.writeToParcel(parcel, 0) }
        else{ parcel.writeInt(0)}

    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // to rebuild Parcelable objects.
    companion object CREATOR : Parcelable.Creator<OrderDetail> {
        override fun createFromParcel(parcel: Parcel): OrderDetail {
            // Arguments are positional, so each read lines up with one constructor parameter and
            // with one write in writeToParcel. For example, the first readNullableFloat fills
            // discountAmount and the second fills couponItemDiscount.
            return OrderDetail(
                parcel.readNullableList { Document.CREATOR.createFromParcel(parcel) },
                parcel.readNullableFloat(),
                parcel.readNullableFloat(),
                parcel.readNullableInt(),
                parcel.readNullableFloat(),
                parcel.readNullableFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readNullableFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableFloat(),
                parcel.readNullableBoolean(),
                parcel.readNullableBoolean(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) PatientDetails.CREATOR.createFromParcel(parcel) else null,
                parcel.readNullableList { PaymentInfoItem.CREATOR.createFromParcel(parcel) },
                parcel.readNullableFloat(),
                parcel.readNullableList { ParametersItem.CREATOR.createFromParcel(parcel) },
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readNullableList {
                    // readParcelable returns a nullable value, and the cast gives the list its
                    // non-null DocumentsItem element type.
                    parcel.readParcelable<DocumentsItem>(OrderDetail::class.java.classLoader) as DocumentsItem
                },
                parcel.readNullableFloat(),
                parcel.readNullableBoolean(),
                parcel.readNullableBoolean(),
                parcel.readNullableInt(),
                parcel.readNullableBoolean(),
                parcel.readNullableBoolean(),
                parcel.readNullableBoolean(),
                if (parcel.readInt() != 0) MaternalTestDetails.CREATOR.createFromParcel(parcel) else null,
            )
        }

        /**
         * Supplies an empty typed array when a Parcel reads an array of OrderDetail.
         */
        override fun newArray(size: Int): Array<OrderDetail?> {
            return arrayOfNulls(size)
        }
    }
}

// Nullable values are written as a presence flag (1 or 0) followed by the value when present.
private fun Parcel.writeNullableFloat(value: Float?) {
    // Example: 2.5f is written as int 1 followed by float 2.5, while null is a single int 0. A
    // present value therefore takes two slots and an absent one takes one.
    if (value != null) {
        writeInt(1)
        writeFloat(value)
    } else {
        writeInt(0)
    }
}

/**
 * Same layout as the Float writer, but the value itself is also an int, so 7 is written as 1 then
 * 7.
 */
private fun Parcel.writeNullableInt(value: Int?) {
    if (value != null) {
        writeInt(1)
        writeInt(value)
    } else {
        writeInt(0)
    }
}

/**
 * A Boolean takes up to two ints: true is written as 1,1, false as 1,0 and null as 0, which keeps
 * false and null apart.
 */
private fun Parcel.writeNullableBoolean(value: Boolean?) {
    if (value != null) {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    } else {
        writeInt(0)
    }
}

// Lists are written as a presence flag, then the size, then each item.
private inline fun <T> Parcel.writeNullableList(list: List<T>?, writeItem: (T) -> Unit) {
    // Example: a two-item list writes 1, then 2, then both items. An empty list writes 1, 0 and
    // reads back as an empty list rather than null.
    if (list != null) {
        writeInt(1)
        writeInt(list.size)
        for (item in list) {
            writeItem(item)
        }
    } else {
        writeInt(0)
    }
}

/**
 * Each reader consumes the flag first and only then the value, mirroring the matching writer.
 * Reading a field with the wrong helper misaligns every read after it.
 */
private fun Parcel.readNullableFloat(): Float? = if (readInt() != 0) readFloat() else null

private fun Parcel.readNullableInt(): Int? = if (readInt() != 0) readInt() else null

/**
 * The first int is the presence flag and the second is the value, so 1,0 gives false and a lone 0
 * gives null.
 */
private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() != 0) readInt() != 0 else null

private inline fun <T> Parcel.readNullableList(readItem: () -> T): ArrayList<T>? {
    // A zero flag means the writer had null, and nothing more was written for this list.
    if (readInt() == 0) {
        return null
    }
    // The size serves as both the initial capacity and a countdown. readItem runs once per
    // remaining count, so with size 0 the loop body never runs.
    var size = readInt()
    val list = ArrayList<T>(size)
    while (size != 0) {
        list.add(readItem())
        size--
    }
    return list
}
