/*
 * Holds an update record for a task, filled by Gson from the JSON keys named in the SerializedName
 * annotations, and lets it travel between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed sequence, and the secondary constructor reads them back in
 * exactly that sequence, so the two must always change together. Nullable numbers, booleans,
 * nested objects and the document list carry an int presence marker. Strings, the string lists and
 * the discount info rely on Parcel's own null handling. CREATOR hands the parcel to that
 * constructor when the framework rebuilds the object.
 */
package com.peldevex.phlebo.network.response.task.update

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.orderSummary.Address
import com.peldevex.phlebo.network.response.orderSummary.CouponInfo
import com.peldevex.phlebo.network.response.orderSummary.DiscountInfo
import com.peldevex.phlebo.network.response.task.Document

/**
 * Every property is a nullable var with a null default, so Gson can leave absent JSON keys as null
 * and the object can be built empty; equals, hashCode and copy come from the data class and cover
 * all these properties.
 */
data class UpdateData(
        @SerializedName("address")
        var address: Address? = null,
        @SerializedName("coupon_info")
        var couponInfo: CouponInfo? = null,
        @SerializedName("discount_info")
        var discountInfo: DiscountInfo? = null,
        @SerializedName("order_id")
        var orderId: List<String>? = null,
        @SerializedName("order_test_id")
        var orderTestId: List<String>? = null,
        @SerializedName("actual_amount")
        var actualAmount: Float? = null,
        @SerializedName("amount_after_disc")
        var amountAfterDisc: Float? = null,
        @SerializedName("status")
        var status: Int? = null,
        @SerializedName("payment_status")
        var paymentStatus: Int? = null,
        @SerializedName("offline")
        var offline: Boolean? = null,
        @SerializedName("currency")
        var currency: String? = null,
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("amount_after_discount")
        var amountAfterDiscount: Float? = null,
        @SerializedName("batch_id")
        var batchId: String? = null,
        @SerializedName("patient_id")
        var patientId: String? = null,
        @SerializedName("order_unique_id")
        var orderUniqueId: String? = null,
        @SerializedName("reffered_by")
        var refferedBy: String? = null,
        @SerializedName("lab_number")
        var labNumber: String? = null,
        @SerializedName("invoice_account")
        var invoiceAccount: String? = null,
        @SerializedName("processing_lab")
        var processingLab: String? = null,
        @SerializedName("collection_datetime")
        var collectionDatetime: String? = null,
        @SerializedName("is_rsr")
        var isRsr: Boolean? = null,
        @SerializedName("source")
        var source: String? = null,
        @SerializedName("created_date")
        var createdDate: String? = null,
        @SerializedName("modified_date")
        var modifiedDate: String? = null,
        @SerializedName("__v")
        var V: Int? = null,
        @SerializedName("promo_code")
        var promoCode: String? = null,
        @SerializedName("total_amount")
        var totalAmount: Float? = null,
        @SerializedName("home_collection_charges")
        var homeCollectionCharges: Float? = null,
        @SerializedName("modified_by")
        var modifiedBy: String? = null,
        @SerializedName("documents")
        var documents: List<Document>? = null,
        @SerializedName("created_date_time")
        var createdDateTime: String? = null,
        @SerializedName("modified_date_time")
        var modifiedDateTime: String? = null,
        @SerializedName("task_unique_id")
        var taskUniqueId: String? = null
) : Parcelable {
    // Rebuilds an instance by consuming values in the order writeToParcel wrote them. Each
    // argument position here is one property in declaration order, so inserting or reordering a
    // read shifts every later value. Marked values read an int first and read the payload only
    // when that int is nonzero.
    constructor(parcel: Parcel) : this(
    if(parcel.readInt()!=0)Address.CREATOR.createFromParcel(parcel) else null,
    if(parcel.readInt()!=0)CouponInfo.CREATOR.createFromParcel(parcel) else null,
    parcel.readParcelable(UpdateData::class.java.classLoader),
    parcel.createStringArrayList(),
    parcel.createStringArrayList(),
    if(parcel.readInt()!=0)parcel.readFloat() else null,
    if(parcel.readInt()!=0)parcel.readFloat() else null,
    if(parcel.readInt()!=0)parcel.readInt() else null,
    if(parcel.readInt()!=0)parcel.readInt() else null,
    if(parcel.readInt()!=0)parcel.readInt()!=0 else null,
    parcel.readString(),
    parcel.readString(),
    if(parcel.readInt()!=0)parcel.readFloat() else null,
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    (parcel.readInt() != 0).let { if(it) parcel.readInt() != 0 else null },
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if(parcel.readInt()!=0)parcel.readInt() else null,
    parcel.readString(),
    if(parcel.readInt()!=0)parcel.readFloat() else null,
    if(parcel.readInt()!=0)parcel.readFloat() else null,
    parcel.readString(),
    {
        // The lambda is invoked at once so the list can be built inline as a constructor argument;
        // a zero marker yields null without reading a size.
        if (parcel.readInt()!=0){
            val size = parcel.readInt()
            val list = ArrayList<Document>(size)
            // Counts down from size to 1, so it runs exactly size times: with size 3 it reads
            // three Documents, and with size 0 it reads none and yields an empty list.
            for (i in size downTo 1)
              list.add(Document.CREATOR.createFromParcel(parcel))
            list
        }else
            null
    }(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString())

   // Each nullable value is preceded by a 1 (present) or 0 (absent) marker.
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Address and CouponInfo are written through their own writeToParcel without a class name,
      // which is why the constructor reads them with the concrete CREATOR instead of
      // readParcelable.
      if (address!=null){
          parcel.writeInt(1)
          address?.apply {
              writeToParcel(parcel,0)
          }
      }else
          parcel.writeInt(0)
      if (couponInfo!=null){
          parcel.writeInt(1)
          couponInfo?.apply {
              writeToParcel(parcel,0)
          }
      }else
          parcel.writeInt(0)
       // writeParcelable stores the class name with the object, so the matching readParcelable
       // needs the class loader passed in the constructor.
       parcel.writeParcelable(discountInfo, flags)
       // Both order id lists go out with writeStringList and come back through
       // createStringArrayList, with no presence marker of their own.
       parcel.writeStringList(orderId)
       parcel.writeStringList(orderTestId)
       // For a value of 12.5 this writes 1 then 12.5; for null it writes only 0, so the reader
       // consumes one int instead of two.
       actualAmount?.apply {
           parcel.writeInt(1)
           parcel.writeFloat(this)
       }?:run {
           parcel.writeInt(0)
       }
       amountAfterDisc?.apply {
           parcel.writeInt(1)
           parcel.writeFloat(this)
       }?:run {
           parcel.writeInt(0)
       }
       status?.apply {
           parcel.writeInt(1)
           parcel.writeInt(this)
       }?:run {
           parcel.writeInt(0)
       }
       paymentStatus?.apply {
           parcel.writeInt(1)
           parcel.writeInt(this)
       }?:run {
           parcel.writeInt(0)
       }
       // Booleans take two ints when present: false writes 1 then 0 and reads back as false, while
       // null writes a single 0 and reads back as null.
       offline?.apply {
           parcel.writeInt(1)
           parcel.writeInt(if (this) 1 else 0)
       }?:run {
           parcel.writeInt(0)
       }
       // Strings are written with no marker, since Parcel's writeString and readString carry null
       // themselves.
       parcel.writeString(currency)
       parcel.writeString(id)
       amountAfterDiscount?.apply {
           parcel.writeInt(1)
           parcel.writeFloat(this)
       }?:run {
           parcel.writeInt(0)
       }
       parcel.writeString(batchId)
       parcel.writeString(patientId)
       parcel.writeString(orderUniqueId)
       parcel.writeString(refferedBy)
       parcel.writeString(labNumber)
       parcel.writeString(invoiceAccount)
       parcel.writeString(processingLab)
       parcel.writeString(collectionDatetime)
       isRsr?.apply {
           parcel.writeInt(1)
           parcel.writeInt(if (this) 1 else 0)
       }?:run {
           parcel.writeInt(0)
       }
       parcel.writeString(source)
       parcel.writeString(createdDate)
       parcel.writeString(modifiedDate)
       V?.apply {
           parcel.writeInt(1)
           parcel.writeInt(this)
       }?:run {
           parcel.writeInt(0)
       }
       parcel.writeString(promoCode)
       totalAmount?.apply {
           parcel.writeInt(1)
           parcel.writeFloat(this)
       }?:run {
           parcel.writeInt(0)
       }
       homeCollectionCharges?.apply {
           parcel.writeInt(1)
           parcel.writeFloat(this)
       }?:run {
           parcel.writeInt(0)
       }
       parcel.writeString(modifiedBy)
       // Writes the marker, then the count, then each Document back to back; the constructor's
       // loop depends on the count coming before the items.
       documents?.apply {
           parcel.writeInt(1)
           parcel.writeInt(size)
           forEach {
               it.writeToParcel(parcel, 0)
           }
       } ?: run {
          parcel.writeInt(0)
       }
       parcel.writeString(createdDateTime)
       parcel.writeString(modifiedDateTime)
       parcel.writeString(taskUniqueId)
    }

    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int {
      return 0
    }

    // The companion is the Parcelable.Creator that the framework looks up by the name CREATOR when
    // unparcelling.
    companion object CREATOR : Parcelable.Creator<UpdateData> {
        override fun createFromParcel(parcel: Parcel): UpdateData {
            return UpdateData(parcel)
        }

        /**
         * Supplies a null-filled array of the requested size for parcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<UpdateData?> {
            return arrayOfNulls(size)
        }
    }

}
