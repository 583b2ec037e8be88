/*
 * Carries one test entry of an order summary: Gson fills it from the JSON keys named in
 * @SerializedName, and Android can pass it between components as a Parcelable. writeToParcel
 * flattens every property in one fixed order. The nested Creator's createFromParcel reads the
 * values back in exactly that order and hands them to the primary constructor by position.
 * Nullable numbers, booleans and nested objects are preceded by a presence int. Strings and string
 * lists rely on Parcel's own null encoding. Nested lists are written as a flag, a count and then
 * the elements. The companion CREATOR is the entry point Android uses to rebuild instances.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.request.order.updateorder.MaternalTestDetails
import com.peldevex.phlebo.network.response.task.Document
import com.peldevex.phlebo.network.response.tests.DocumentsItem
import com.peldevex.phlebo.network.response.tests.ParametersItem
import com.peldevex.phlebo.network.response.tests.TestItem

data class OrderTestInfoItem(

    @SerializedName("documents")
    val documents: List<Document?>? = null,

    @SerializedName("required_documents")
    val requiredDocuments: List<DocumentsItem?>? = null,


    @SerializedName("discount_amount")
    val discountAmount: Float? = null,

    @SerializedName("discount_percentage")
    val discountPercentage: Float? = null,

    @SerializedName("is_radiology")
    val isRadiology: Boolean? = null,

    @SerializedName("offline")
    val offline: Boolean? = null,

    @SerializedName("created_date_time")
    val createdDateTime: String? = null,

    @SerializedName("processing_lab")
    val processingLab: String? = null,

    @SerializedName("supplementary_parent_test")
    val supplementaryParentTest: List<String?>? = null,

    @SerializedName("supplementary_test_codes")
    val supplementaryTestCodes: List<String?>? = null,

    @SerializedName("__v")
    val V: Int? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("test_code")
    val testCode: String? = null,

    @SerializedName("is_test")
    val isTest: Boolean? = null,

    @SerializedName("order_discount_percentage")
    val orderDiscountPercentage: Float? = null,

    @SerializedName("coupon_item_discount")
    val couponItemDiscount: Float? = null,

    @SerializedName("supplementary_test_count")
    val supplementaryTestCount: Int? = null,

    @SerializedName("unit_price")
    val unitPrice: Float? = null,

    @SerializedName("created_by")
    val createdBy: String? = null,

    @SerializedName("patient_id")
    val patientId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("modified_by")
    val modifiedBy: String? = null,

    @SerializedName("price_type")
    val priceType: String? = null,

    @SerializedName("modified_date_time")
    val modifiedDateTime: String? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("net_amount")
    val netAmount: Float? = null,

    @SerializedName("order_id")
    val orderId: String? = null,

    @SerializedName("parameters")
    val parameters: List<ParametersItem?>? = null,

    @SerializedName("sequence_no")
    val sequenceNo: Int? = null,

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("order_unique_id")
    val orderUniqueId: String? = null,

    @SerializedName("is_supplementary_test")
    var isSuppTest: Int? = null,

    @SerializedName("from_days")
    var fromDays: Int? = null,

    @SerializedName("to_days")
    var toDays: Int? = null,

    @SerializedName("test_date_mandatory")
    var testDateMandatory: Int? = null,

    @SerializedName("lmp_date")
    var lmpDate: String? = null,

    @SerializedName("is_free_dcp_test")
    var isDcpTest: Boolean? = null,

    @SerializedName("msp_min_price")
    val mspMinPrice: Float? = null,

    @SerializedName("fixed_price")
    val fixedPrice: Int? = null,

    @SerializedName("is_tb_test")
    var isTbTest: Boolean? = null,

    @SerializedName("is_covid_antibody_test")
    var isCovidAntibody: Boolean? = false,

    @SerializedName("is_maternal_test")
    var maternalTest: Boolean? = null,

    @SerializedName("maternal_test_details")
    var maternalTestDetails: MaternalTestDetails? = null,


    var isFixedPrice: Int? = null,

    @SerializedName("wellness_item_id")
    var wellnessItemId: String? = null,

    @SerializedName("is_dcp_panel")
    var isDcpPanel: Boolean? = null,

    var rsrSuppTests : List<TestItem?>? = null


):Parcelable{

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Every nullable value is preceded by a presence flag (1 = present, 0 = null);
    // lists additionally carry their size after the flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Written inline: flag 1, the size, then each Document's own fields with no per-element
        // marker. The reader must therefore read exactly size Document records, and every element
        // must be non-null for the cast to Document to succeed.
        if (documents != null) {
            parcel.writeInt(1)
            parcel.writeInt(documents.size)
            val ptr = documents.iterator()
            while (ptr.hasNext()) {
                val o = ptr.next()
                (o as Document).writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if (requiredDocuments != null) {
            parcel.writeInt(1)
            parcel.writeInt(requiredDocuments.size)
            val ptr = requiredDocuments.iterator()
            while (ptr.hasNext()) {
                val o = ptr.next()
                // Unlike documents, these elements go through writeParcelable, which records the
                // class name and allows null entries. The reader restores them with
                // readParcelable.
                parcel.writeParcelable(o, flags)
            }
        } else {
            parcel.writeInt(0)
        }

        // Example: discountAmount = 12.5f writes int 1 and then float 12.5. A null writes only int
        // 0, so the reader sees 0 and never reads a float.
        if (discountAmount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(discountAmount)
        } else {
            parcel.writeInt(0)
        }

        if (discountPercentage != null) {
            parcel.writeInt(1)
            parcel.writeFloat(discountPercentage)
        } else {
            parcel.writeInt(0)
        }

        // A present Boolean takes two ints: true writes 1,1 and false writes 1,0. Null writes a
        // single 0, which the reader maps back to null.
        if (isRadiology != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isRadiology) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (offline != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (offline) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // Strings skip the presence flag because writeString encodes null itself and readString
        // returns it as null.
        parcel.writeString(createdDateTime)
        parcel.writeString(processingLab)
        // writeStringList also encodes a null list on its own, and createStringArrayList on the
        // read side gives back either null or an ArrayList with the same entries.
        parcel.writeStringList(supplementaryParentTest)
        parcel.writeStringList(supplementaryTestCodes)
        if (V != null) {
            parcel.writeInt(1)
            parcel.writeInt(V)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
        parcel.writeString(testCode)
        if (isTest != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isTest) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (orderDiscountPercentage != null) {
            parcel.writeInt(1)
            parcel.writeFloat(orderDiscountPercentage)
        } else {
            parcel.writeInt(0)
        }

        if (couponItemDiscount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(couponItemDiscount)
        } else {
            parcel.writeInt(0)
        }

        if (supplementaryTestCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(supplementaryTestCount)
        } else {
            parcel.writeInt(0)
        }

        if (unitPrice != null) {
            parcel.writeInt(1)
            parcel.writeFloat(unitPrice)
        } else {
            parcel.writeInt(0)
        }
        // These seven plain strings must be read back in this same order. Swapping two of them on
        // either side would silently exchange their values, since nothing in the stream tells them
        // apart.
        parcel.writeString(createdBy)
        parcel.writeString(patientId)
        parcel.writeString(name)
        parcel.writeString(modifiedBy)
        parcel.writeString(priceType)
        parcel.writeString(modifiedDateTime)
        parcel.writeString(id)
        if (netAmount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(netAmount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(orderId)


        // Same inline layout as documents: flag, size, then each ParametersItem's fields, read
        // back through ParametersItem.CREATOR. Every element must be non-null for the cast.
        if (parameters != null) {
            parcel.writeInt(1)
            parcel.writeInt(parameters.size)
            val ptr = parameters.iterator()
            while (ptr.hasNext()) {
                val o = ptr.next()
                (o as ParametersItem).writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if (sequenceNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(sequenceNo)
        } else {
            parcel.writeInt(0)
        }

        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(orderUniqueId)

        // From here the properties are var, so Kotlin cannot smart-cast them after the null check,
        // which is why each write uses !!.
        if (isSuppTest != null) {
            parcel.writeInt(1)
            parcel.writeInt(isSuppTest!!)
        } else {
            parcel.writeInt(0)
        }

        if (fromDays != null) {
            parcel.writeInt(1)
            parcel.writeInt(fromDays!!)
        } else {
            parcel.writeInt(0)
        }

        if (toDays != null) {
            parcel.writeInt(1)
            parcel.writeInt(toDays!!)
        } else {
            parcel.writeInt(0)
        }

        if (testDateMandatory != null) {
            parcel.writeInt(1)
            parcel.writeInt(testDateMandatory!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lmpDate)

        if (isDcpTest != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isDcpTest!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (mspMinPrice != null) {
            parcel.writeInt(1)
            parcel.writeFloat(mspMinPrice)
        } else {
            parcel.writeInt(0)
        }

        if (fixedPrice != null) {
            parcel.writeInt(1)
            parcel.writeInt(fixedPrice)
        } else {
            parcel.writeInt(0)
        }

        if (isTbTest != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isTbTest!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        // isCovidAntibody defaults to false in the constructor, but if it is null when written it
        // still takes the single-0 branch and comes back as null.
        if (isCovidAntibody != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isCovidAntibody!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (maternalTest != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (maternalTest!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        // The nested object is written inline after its flag, with no class name. The reader must
        // therefore call MaternalTestDetails.CREATOR directly at this exact position.
        if (maternalTestDetails != null) {
            parcel.writeInt(1)
            maternalTestDetails!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // Although Gson maps it by its property name, isFixedPrice is parceled like the other
        // flagged ints: 1 and the value, or a single 0.
        if (isFixedPrice != null) {
            parcel.writeInt(1)
            parcel.writeInt(isFixedPrice!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(wellnessItemId)

        if (isDcpPanel != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isDcpPanel!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        // Last value in the stream. It uses the same layout as documents (flag, count, then each
        // TestItem's fields inline), read back via TestItem.CREATOR. Elements must be non-null for
        // the cast.
        if (rsrSuppTests != null) {
            parcel.writeInt(1)
            parcel.writeInt(rsrSuppTests!!.size)
            val ptr = rsrSuppTests!!.iterator()
            while (ptr.hasNext()) {
                val o = ptr.next()
                (o as TestItem).writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

    }

    // Each read below pairs one-to-one with a write in writeToParcel. Inserting, removing or
    // reordering a field on only one side shifts every later value and corrupts the rest of the
    // item.
    class Creator : Parcelable.Creator<OrderTestInfoItem> {
        override fun createFromParcel(parcel: Parcel): OrderTestInfoItem {
            val documents: ArrayList<Document>?
            if (parcel.readInt() != 0) {
                // The ArrayList is presized to the stored count, and size counts down to zero. For
                // example, a stored size of 2 runs two iterations and reads two Document records.
                var size = parcel.readInt()
                documents = ArrayList(size)
                while (size != 0) {
                    documents.add(Document.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                documents = null
            }
            val requiredDocuments: ArrayList<DocumentsItem?>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                requiredDocuments = ArrayList(size)
                while (size != 0) {
                    // Passes this class's class loader so readParcelable can instantiate
                    // DocumentsItem from the class name that writeParcelable stored.
                    requiredDocuments.add(parcel.readParcelable<DocumentsItem>(OrderTestInfoItem::class.java.classLoader))
                    size--
                }
            } else {
                requiredDocuments = null
            }
            // Each flagged value reads the presence int first and reads the payload only when that
            // int is non-zero. This mirrors the one-int or two-value layout written above.
            val discountAmount = if (parcel.readInt() != 0) parcel.readFloat() else null
            val discountPercentage = if (parcel.readInt() != 0) parcel.readFloat() else null
            // Two reads when present: the flag, then the stored 1 or 0, which is turned back into
            // a Boolean by comparing with 0.
            val isRadiology = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val offline = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val createdDateTime = parcel.readString()
            val processingLab = parcel.readString()
            val supplementaryParentTest = parcel.createStringArrayList()
            val supplementaryTestCodes = parcel.createStringArrayList()
            // Read into the local v, but passed to the constructor parameter V by position.
            val v = if (parcel.readInt() != 0) parcel.readInt() else null
            val currency = parcel.readString()
            val testCode = parcel.readString()
            val isTest = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val orderDiscountPercentage = if (parcel.readInt() != 0) parcel.readFloat() else null
            val couponItemDiscount = if (parcel.readInt() != 0) parcel.readFloat() else null
            val supplementaryTestCount = if (parcel.readInt() != 0) parcel.readInt() else null
            val unitPrice = if (parcel.readInt() != 0) parcel.readFloat() else null
            val createdBy = parcel.readString()
            val patientId = parcel.readString()
            val name = parcel.readString()
            val modifiedBy = parcel.readString()
            val priceType = parcel.readString()
            val modifiedDateTime = parcel.readString()
            val id = parcel.readString()
            val netAmount = if (parcel.readInt() != 0) parcel.readFloat() else null
            val orderId = parcel.readString()
            val parameters: ArrayList<ParametersItem>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                parameters = ArrayList(size)
                while (size != 0) {
                    parameters.add(ParametersItem.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                parameters = null
            }
            val sequenceNo = if (parcel.readInt() != 0) parcel.readInt() else null
            val status = if (parcel.readInt() != 0) parcel.readInt() else null
            val orderUniqueId = parcel.readString()
            val isSuppTest = if (parcel.readInt() != 0) parcel.readInt() else null
            val fromDays = if (parcel.readInt() != 0) parcel.readInt() else null
            val toDays = if (parcel.readInt() != 0) parcel.readInt() else null
            val testDateMandatory = if (parcel.readInt() != 0) parcel.readInt() else null
            val lmpDate = parcel.readString()
            val isDcpTest = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val mspMinPrice = if (parcel.readInt() != 0) parcel.readFloat() else null
            val fixedPrice = if (parcel.readInt() != 0) parcel.readInt() else null
            val isTbTest = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val isCovidAntibody = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val maternalTest = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            // Because the details were written without a class name, the concrete Creator is
            // called here rather than readParcelable.
            val maternalTestDetails = if (parcel.readInt() != 0) MaternalTestDetails.CREATOR.createFromParcel(parcel) else null
            val isFixedPrice = if (parcel.readInt() != 0) parcel.readInt() else null
            val wellnessItemId = parcel.readString()
            val isDcpPanel = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val rsrSuppTests: ArrayList<TestItem>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                rsrSuppTests = ArrayList(size)
                while (size != 0) {
                    rsrSuppTests.add(TestItem.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                rsrSuppTests = null
            }
            // Arguments are positional and must follow the primary constructor's declaration
            // order: 47 values, from documents to rsrSuppTests. Every value comes from the parcel,
            // so constructor defaults such as isCovidAntibody = false never apply on this path.
            return OrderTestInfoItem(
                documents, requiredDocuments, discountAmount, discountPercentage, isRadiology, offline,
                createdDateTime, processingLab, supplementaryParentTest, supplementaryTestCodes, v, currency,
                testCode, isTest, orderDiscountPercentage, couponItemDiscount, supplementaryTestCount, unitPrice,
                createdBy, patientId, name, modifiedBy, priceType, modifiedDateTime, id, netAmount, orderId,
                parameters, sequenceNo, status, orderUniqueId, isSuppTest, fromDays, toDays, testDateMandatory,
                lmpDate, isDcpTest, mspMinPrice, fixedPrice, isTbTest, isCovidAntibody, maternalTest,
                maternalTestDetails, isFixedPrice, wellnessItemId, isDcpPanel, rsrSuppTests
            )
        }

        /**
         * Used when Parcel unmarshals arrays of this type. It returns an array of the requested
         * length, filled with nulls, for the caller to populate.
         */
        override fun newArray(size: Int): Array<OrderTestInfoItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTestInfoItem> = Creator()
    }
}
