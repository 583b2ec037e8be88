/*
 * Holds one test line of an order update as a Gson-mapped data class and flattens it into an
 * Android Parcel and back. writeToParcel emits the properties in constructor order, and
 * CREATOR.createFromParcel reads them back in exactly that order, passing each result positionally
 * to the constructor. The two methods therefore form one wire format and must change together.
 * Nullable numbers, booleans and nested objects are guarded by a leading presence int, strings
 * rely on Parcel's own null handling, and lists add a size after the flag. Nested test, document
 * and analyte objects are parceled through their own writeToParcel and createFromParcel.
 */
package com.peldevex.phlebo.network.request.order.updateorder

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.task.Document
import com.peldevex.phlebo.network.response.tests.DocumentsItem
import com.peldevex.phlebo.network.response.tests.InstantResultsItem
import com.peldevex.phlebo.network.response.tests.ParameterAnalyte
import com.peldevex.phlebo.network.response.tests.ParametersItem
import com.peldevex.phlebo.network.response.tests.RefGuideNewItem
import com.peldevex.phlebo.network.response.tests.SupplementaryTestsItem
import com.peldevex.phlebo.network.response.tests.TestItem

data class TestInfoItem(
    @SerializedName("_id") var id: String? = null,
    @SerializedName("sequence_no") var sequenceNo: Int? = null,
    @SerializedName("test_code") var testCode: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("processing_lab") var processingLab: String? = null,
    @SerializedName("price_type") var priceType: String? = null,
    @SerializedName("supplementary_test_count") var supplementaryTestCount: Int? = null,
    @SerializedName("supplementary_parent_test") var supplementaryParentTest: List<String>? = null,
    @SerializedName("unit_price") var unitPrice: String? = null,
    @SerializedName("coupon_item_discount") var couponItemDiscount: String? = null,
    @SerializedName("order_discount_percentage") var orderDiscountPercentage: String? = null,
    @SerializedName("discount_amount") var discountAmount: String? = null,
    @SerializedName("discount_percentage") var discountPercentage: String? = null,
    @SerializedName("net_amount") var netAmount: String? = null,
    @SerializedName("radiology") var radiology: Int? = null,
    @SerializedName("documents") var documents: List<Document?>? = null,
    var requiredDocuments: List<DocumentsItem?>? = null,
    var isPackage: Boolean? = null,
    var refGuideNew: List<RefGuideNewItem>? = null,
    var cityLevelPrice: Float? = null,
    var nspPrice: String? = null,
    var mspMinPrice: Float? = null,
    var mspMaxPrice: Float? = null,
    var amountAfterDiscount: String? = null,
    var rsrSuppTests: List<TestItem?>? = null,

    @SerializedName("parameters") var parameters: List<ParametersItem>? = null,
    @SerializedName("supplementary_tests") var supplementaryTests: List<SupplementaryTestsItem>? = null,
    @SerializedName("parameters_analyte") var parametersAnalyteList: List<ParameterAnalyte?>? = null,
    var hcChargeFactor: Int? = null,
    @SerializedName("is_supplementary_test") var isSuppTest: Int? = null,

    @SerializedName("from_days") var fromDays: Int? = null,
    @SerializedName("to_days") var toDays: Int? = null,
    @SerializedName("test_date_mandatory") var testDateMandatory: Int? = null,
    @SerializedName("lmp_date") var lmpDate: String? = null,
    @SerializedName("special_hc_charge") var specialHcCharge: Float? = null,
    @SerializedName("is_dcp_panel") var isDcpPanel: Boolean? = null,
    @SerializedName("is_free_dcp_test") var isDcpTest: Boolean? = null,

    @SerializedName("is_covid_antibody_test") var isCovidAntibody: Boolean? = false,
    @SerializedName("fixed_price") var isFixedPrice: Int? = null,
    @SerializedName("is_covid_srs_required") var isCovidSrsRequired: Boolean? = null,
    @SerializedName("covid_srs_id") var covidSrsId: String? = null,
    @SerializedName("is_tb_test") var isTbTest: Boolean? = null,
    @SerializedName("is_maternal_test") var maternalTest: Boolean? = null,
    @SerializedName("maternal_test_details") var maternalTestDetails: MaternalTestDetails? = null,
    @SerializedName("instant_results") var instantResults: List<InstantResultsItem>? = null

) : Parcelable {
    // Named CREATOR so Kotlin exposes it as the static CREATOR field that the Android framework
    // looks up when unparceling this class.
    companion object CREATOR : Parcelable.Creator<TestInfoItem> {
        /**
         * Each argument is read in the same sequence writeToParcel wrote it, and Kotlin evaluates
         * arguments left to right, so reordering either side shifts every later read. Presence
         * flags are decoded with takeIf { it != 0 }: a flag of 0 yields null and skips the value,
         * and any other flag reads the value. For sequenceNo = 5 the writer emits 1 then 5, and
         * this reads back 5; for null it emits only 0, and this yields null without consuming a
         * second int.
         */
        override fun createFromParcel(parcel: Parcel): TestInfoItem {
            // Booleans such as isPackage come back from a flag plus a 0 or 1 value: true is stored
            // as 1, 1, false as 1, 0 and null as a lone 0, so all three states survive the round
            // trip.
            return TestInfoItem(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                // Each list is written as a presence flag followed by its size
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The count is read only after a nonzero flag, so a list written empty comes
                    // back as an empty list, while a null list comes back as null.
                    val size = parcel.readInt()
                    val output = mutableListOf<Document>()
                    for (i in 0 until size){
                        // Document entries were written with writeToParcel alone, with no class
                        // name or per-element null marker, so they must be rebuilt with Document's
                        // own creator, and each result is treated as non-null.
                        val value: Document? = Document.createFromParcel(parcel)
                        output.add(value!!)
                    }
                    output
                },

                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val output = mutableListOf<DocumentsItem?>()
                    for (i in 0 until size){
                        // readParcelable matches the writeParcelable calls on the write side,
                        // which store the class name and a null marker per element. Null elements
                        // therefore survive, and this class's loader resolves the stored type.
                        val value: DocumentsItem? = parcel.readParcelable(TestInfoItem::class.java.classLoader)
                        output.add(value)
                    }
                    output
                },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val output = mutableListOf<RefGuideNewItem>()
                    for (i in 0 until size){
                        val value: RefGuideNewItem? = RefGuideNewItem.createFromParcel(parcel)
                        output.add(value!!)
                    }
                    output
                },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val output = mutableListOf<TestItem>()
                    for (i in 0 until size){
                        // rsrSuppTests entries go through TestItem.CREATOR explicitly, mirroring
                        // the inline writeToParcel used for them on the write side.
                        val value: TestItem? = TestItem.CREATOR.createFromParcel(parcel)
                        output.add(value!!)
                    }
                    output
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val output = mutableListOf<ParametersItem>()
                    for (i in 0 until size){
                        val value: ParametersItem? = ParametersItem.createFromParcel(parcel)
                        output.add(value!!)
                    }
                    output
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val output = mutableListOf<SupplementaryTestsItem>()
                    for (i in 0 until size){
                        val value: SupplementaryTestsItem? = SupplementaryTestsItem.createFromParcel(parcel)
                        output.add(value!!)
                    }
                    output
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val output = mutableListOf<ParameterAnalyte>()
                    for (i in 0 until size){
                        val value: ParameterAnalyte? = ParameterAnalyte.createFromParcel(parcel)
                        output.add(value!!)
                    }
                    output
                },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { MaternalTestDetails.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // instantResults is the last value read, mirroring the final write; nothing of
                    // this object follows it in the parcel.
                    val size = parcel.readInt()
                    val output = mutableListOf<InstantResultsItem>()
                    for (i in 0 until size){
                        val value: InstantResultsItem? = InstantResultsItem.createFromParcel(parcel)
                        output.add(value!!)
                    }
                    output
                },
            )
        }

        /**
         * Required by Parcelable.Creator to build typed arrays; every slot starts null and is
         * filled by the caller.
         */
        override fun newArray(size: Int): Array<TestInfoItem?> {
            return arrayOfNulls(size)
        }
    }

    // Strings go through writeString, which records null itself, so they carry no extra flag. Int,
    // Float, Boolean and nested-object properties cannot, so each is preceded by 1 or replaced by
    // a lone 0 for null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        sequenceNo?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(testCode)
        parcel.writeString(name)
        parcel.writeString(processingLab)
        parcel.writeString(priceType)
        supplementaryTestCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // writeStringList records the null case and the size itself, and createStringArrayList
        // reads that back, so no presence flag is written here.
        parcel.writeStringList(supplementaryParentTest)
        parcel.writeString(unitPrice)
        parcel.writeString(couponItemDiscount)
        parcel.writeString(orderDiscountPercentage)
        parcel.writeString(discountAmount)
        parcel.writeString(discountPercentage)
        parcel.writeString(netAmount)
        radiology?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        /** Mapping documents (List<Document?>?) to the parcel **/
        documents?.let {
            // The size follows the flag so the reader knows how many nested Documents to rebuild;
            // for example, two documents produce 1, 2, then each document's fields in turn. Each
            // element goes through !!, so a null element throws NullPointerException here.
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item!!.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

        // Unlike the other lists, these elements use writeParcelable, which prefixes each element
        // with its class name and writes a null marker for a null element.
        requiredDocuments?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                parcel.writeParcelable(item, flags)
            }
        } ?: parcel.writeInt(0)

        // Written as flag 1 followed by 1 for true or 0 for false; every Boolean property below
        // uses the same pattern.
        isPackage?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)

        refGuideNew?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item!!.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

        // Floats use the same presence flag but writeFloat for the value, matched by readFloat in
        // createFromParcel.
        cityLevelPrice?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(nspPrice)

        mspMinPrice?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)

        mspMaxPrice?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(amountAfterDiscount)

        // Each TestItem writes its fields inline, with no type tag, so the reader must use
        // TestItem.CREATOR for this slot.
        rsrSuppTests?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item!!.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

        /** Mapping parameters (List<ParametersItem?>?) to the parcel **/
        parameters?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item!!.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

        /** Mapping supplementary_tests (List<SupplementaryTestsItem?>?) to the parcel **/
        supplementaryTests?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item!!.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        /** Mapping parameters_analyte (List<ParameterAnalyte?>?) to the parcel **/
        parametersAnalyteList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item!!.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)

        // A zero value is kept distinct from null: hcChargeFactor = 0 is written as 1, 0 and reads
        // back as 0, while null is a single 0 and reads back as null.
        hcChargeFactor?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        isSuppTest?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        fromDays?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        toDays?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        testDateMandatory?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // lmpDate is a string, so it needs no flag; it sits between the int group and the float
        // for specialHcCharge, exactly where the reader expects it.
        parcel.writeString(lmpDate)

        specialHcCharge?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)

        isDcpPanel?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)

        isDcpTest?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)

        // Because isCovidAntibody defaults to false, an object built without setting it writes 1,
        // 0 here rather than the null marker.
        isCovidAntibody?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)

        // isFixedPrice is an Int, so it is written with writeInt and read back with readInt, not
        // as a Boolean.
        isFixedPrice?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        isCovidSrsRequired?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(covidSrsId)

        isTbTest?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)

        maternalTest?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)

        // The nested details object gets a flag but no size, and its own writeToParcel supplies
        // its fields. MaternalTestDetails.createFromParcel reads them back.
        maternalTestDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        // Written last; the element type is non-null, so each item is written directly without !!.
        instantResults?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
    }

    // Returns 0, declaring no file descriptors or other special objects in the flattened form.
    override fun describeContents(): Int {
        return 0
    }

    // Replaces the data-class-generated text with a hand-written one that names every constructor
    // property, so a property added to the class must also be added here to appear in the output.
    override fun toString(): String {
        return "TestInfoItem(id=$id, sequenceNo=$sequenceNo, testCode=$testCode, " +
                "name=$name, processingLab=$processingLab, priceType=$priceType, " +
                "supplementaryTestCount=$supplementaryTestCount, " +
                "supplementaryParentTest=$supplementaryParentTest, unitPrice=$unitPrice, " +
                "couponItemDiscount=$couponItemDiscount, orderDiscountPercentage=$orderDiscountPercentage, " +
                "discountAmount=$discountAmount, discountPercentage=$discountPercentage, " +
                "netAmount=$netAmount, radiology=$radiology, documents=$documents, " +
                "requiredDocuments=$requiredDocuments, isPackage=$isPackage, " +
                "refGuideNew=$refGuideNew, cityLevelPrice=$cityLevelPrice, " +
                "nspPrice=$nspPrice, mspMinPrice=$mspMinPrice, mspMaxPrice=$mspMaxPrice, " +
                "amountAfterDiscount=$amountAfterDiscount, rsrSuppTests=$rsrSuppTests, " +
                "parameters=$parameters, supplementaryTests=$supplementaryTests, " +
                "parametersAnalyteList=$parametersAnalyteList, hcChargeFactor=$hcChargeFactor, " +
                "isSuppTest=$isSuppTest, fromDays=$fromDays, toDays=$toDays, " +
                "testDateMandatory=$testDateMandatory, lmpDate=$lmpDate, specialHcCharge=$specialHcCharge, " +
                "isDcpPanel=$isDcpPanel, isDcpTest=$isDcpTest, isCovidAntibody=$isCovidAntibody, " +
                "isFixedPrice=$isFixedPrice, isCovidSrsRequired=$isCovidSrsRequired, covidSrsId=$covidSrsId, " +
                "isTbTest=$isTbTest, maternalTest=$maternalTest, maternalTestDetails=$maternalTestDetails, instantResults=$instantResults)"
    }


}
