/*
 * TestItem holds one test or package record that Gson fills from JSON. It implements Parcelable by
 * hand so it can be passed between Android components, and its companion holds a DiffUtil callback
 * for list adapters. writeToParcel and Creator.createFromParcel walk the fields in the same fixed
 * order, and each must mirror the other exactly. Nested lists are written by calling each
 * element's own writeToParcel and read back through that element type's CREATOR. The documents
 * list is the exception: it goes through writeParcelable and readParcelable.
 */
package com.peldevex.phlebo.network.response.tests

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can therefore create an instance, and keys missing from the JSON keep the defaults shown. The
 * generated equals and hashCode cover every constructor property, isSelected included.
 */
data class TestItem(

	@field:SerializedName("item_id")
	var itemId: String = "",

	@field:SerializedName("item_name")
	var itemName: String? = null,

	@field:SerializedName("wellness_item_id")
	var wellnessItemId: String? = null,

	@field:SerializedName("item_type")
	var itemType: Int? = null,

	@field:SerializedName("x_is_package")
	var xIsPackage: Int? = 0,

	@field:SerializedName("x_have_supplement_tests")
	var xHaveSupplementTests: Int? = null,

	@field:SerializedName("x_have_parameters")
	var xHaveParameters: Int? = null,

	@field:SerializedName("x_have_recommendations")
	var xHaveRecommendations: Int? = null,

	@field:SerializedName("x_documents_required")
	var xDocumentsRequired: Int? = null,

	@field:SerializedName("x_supplementary_count")
	var xSupplementaryCount: Int? = null,

	@field:SerializedName("sex")
	var sex: Int? = null,

	@field:SerializedName("sex_age_action")
	var sexAgeAction: Int? = null,

	@field:SerializedName("vettest")
	var vettest: Int? = null,

	@field:SerializedName("radiology")
	var radiology: Int? = null,

	@field:SerializedName("tb_test")
	var tbTest: Int? = null,

	@field:SerializedName("test_date_mandatory")
	var testDateMandatory: Int? = null,

	@field:SerializedName("msp")
	var msp: Float? = null,

	@field:SerializedName("test_category")
	var testCategory: Int? = null,

	@field:SerializedName("is_for_hc")
	var isForHc: Int? = null,

	@field:SerializedName("hc_charge_factor")
	var hcChargeFactor: Int? = null,

	@field:SerializedName("hc_price")
	var hcPrice: String? = null,

	@field:SerializedName("price")
	var price: String? = null,

	@field:SerializedName("location_id")
	var locationId: String? = null,

	@field:SerializedName("city_code")
	var cityCode: String? = null,

	@field:SerializedName("city_name")
	var cityName: String? = null,

	@field:SerializedName("parameters")
	var parameters: List<ParametersItem>? = null,

	@field:SerializedName("instructions")
	var instructions: List<InstructionsItem>? = null,

	@field:SerializedName("ref_guide_new")
	var refGuideNew: List<RefGuideNewItem>? = null,

	@field:SerializedName("supplementary_tests")
	var supplementaryTests: List<SupplementaryTestsItem>? = null,

	@field:SerializedName("documents")
	var documents: List<DocumentsItem>? = null,

	@field:SerializedName("instant_results")
	var instantResults: List<InstantResultsItem>? = null,

	@field:SerializedName("lab_department")
	var labDepartment: String? = null,

	@field:SerializedName("high_age_limit")
	var highAgeLimit: Int? = null,

	@field:SerializedName("low_age_limit")
	var lowAgeLimit: Int? = null,

	@field:SerializedName("city_level_price")
	var cityLevelPrice: Int? = null,

	@field:SerializedName("nsp_price")
	var nspPrice: String? = null,

	@field:SerializedName("msp_min_price")
	var mspMinPrice: Float? = null,

	@field:SerializedName("msp_max_price")
	var mspMaxPrice: Float? = null,

	@field:SerializedName("price_type")
	var priceType: String? = null,

	@field:SerializedName("parameters_analyte")
	var parametersAnalyteList: List<ParameterAnalyte>? = null,

	@field:SerializedName("display_order")
	var displayOrder: String? = null,

	@field:SerializedName("from_days")
	var fromDays: Int? = null,

	@field:SerializedName("to_days")
	var toDays: Int? = null,

	var isSelected: Boolean = false,

	@field:SerializedName("special_hc_charge")
	var specialHcCharge: Float? = null,

	@field:SerializedName("is_dcp_panel")
	var dcpPanel: Boolean = false,

	@field:SerializedName("covid_antibody")
	var covidAntibody: Int = 0,

	@field:SerializedName("fixed_price")
	var isFixedPrice: Int = 0,

	@field:SerializedName("maternal_test")
	var maternalTest: Int = 0,

	@field:SerializedName("is_tb_test")
	var isTbTest: Boolean = false,

	@field:SerializedName("super_panel_test_codes")
	var superPanelTestCodes: List<SuperPanelTest>? = null,

	@field:SerializedName("test_phlebo_type")
	var testPhleboType: String? = null
) : Parcelable {
	// Returns 0 because no field holds a file descriptor.
	override fun describeContents() = 0

	// Nullable values and lists are preceded by a presence flag (1 present, 0 absent); lists also by their size.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Any field added, removed or reordered here must change identically in createFromParcel,
		// or every later read takes the wrong bytes.
		with(dest) {
			// itemId is non-null, so it gets no presence flag, and the reader unwraps it with !!.
			writeString(itemId)
			writeString(itemName)
			writeString(wellnessItemId)
			// For example, itemType = 3 writes 1 then 3, and null writes just 0; the reader takes
			// the flag first and reads a value only when the flag is non-zero.
			itemType?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			// xIsPackage defaults to 0 but can still be null when the JSON sends null. The flag
			// keeps that null as null instead of turning it into 0.
			xIsPackage?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			xHaveSupplementTests?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			xHaveParameters?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			xHaveRecommendations?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			xDocumentsRequired?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			xSupplementaryCount?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			sex?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			sexAgeAction?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			vettest?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			radiology?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			tbTest?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			testDateMandatory?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			// msp uses an Int presence flag followed by a Float, and the reader must match with
			// readInt then readFloat.
			msp?.let { writeInt(1); writeFloat(it) } ?: writeInt(0)
			testCategory?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			isForHc?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			hcChargeFactor?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			// writeString accepts null itself, so nullable strings need no separate presence flag.
			writeString(hcPrice)
			writeString(price)
			writeString(locationId)
			writeString(cityCode)
			writeString(cityName)
			// A list of two parameters writes 1, 2, then each item's fields back to back with no
			// class name. An empty list writes 1, 0 and reads back as an empty list, not null.
			parameters?.let { writeInt(1); writeInt(it.size); it.forEach { item -> item.writeToParcel(this, 0) } } ?: writeInt(0)
			instructions?.let { writeInt(1); writeInt(it.size); it.forEach { item -> item.writeToParcel(this, 0) } } ?: writeInt(0)
			refGuideNew?.let { writeInt(1); writeInt(it.size); it.forEach { item -> item.writeToParcel(this, 0) } } ?: writeInt(0)
			supplementaryTests?.let { writeInt(1); writeInt(it.size); it.forEach { item -> item.writeToParcel(this, 0) } } ?: writeInt(0)
			// writeParcelable puts the class name before the item's data, so the reader must use
			// readParcelable with a class loader rather than a CREATOR. The outer flags are passed
			// through here, while the other lists pass 0.
			documents?.let { writeInt(1); writeInt(it.size); it.forEach { item -> writeParcelable(item, flags) } } ?: writeInt(0)
			instantResults?.let { writeInt(1); writeInt(it.size); it.forEach { item -> item.writeToParcel(this, 0) } } ?: writeInt(0)
			writeString(labDepartment)
			highAgeLimit?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			lowAgeLimit?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			cityLevelPrice?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			writeString(nspPrice)
			mspMinPrice?.let { writeInt(1); writeFloat(it) } ?: writeInt(0)
			mspMaxPrice?.let { writeInt(1); writeFloat(it) } ?: writeInt(0)
			writeString(priceType)
			// parametersAnalyteList is serialized under the same size-prefixed scheme, with
			// ParameterAnalyte.CREATOR on the reading side.
			parametersAnalyteList?.let { writeInt(1); writeInt(it.size); it.forEach { item -> item.writeToParcel(this, 0) } } ?: writeInt(0)
			writeString(displayOrder)
			fromDays?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			toDays?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
			// Non-null Booleans go out as a bare 1 or 0 with no presence flag, and are read back
			// as readInt() != 0.
			writeInt(if (isSelected) 1 else 0)
			specialHcCharge?.let { writeInt(1); writeFloat(it) } ?: writeInt(0)
			writeInt(if (dcpPanel) 1 else 0)
			// Non-null Ints are written directly, with no flag.
			writeInt(covidAntibody)
			writeInt(isFixedPrice)
			writeInt(maternalTest)
			writeInt(if (isTbTest) 1 else 0)
			// Only superPanelTestCodes and testPhleboType follow this, so any new field added
			// after them must be read after them too.
			superPanelTestCodes?.let { writeInt(1); writeInt(it.size); it.forEach { item -> item.writeToParcel(this, 0) } } ?: writeInt(0)
			writeString(testPhleboType)
		}
	}

	// Rebuilds a TestItem by reading the parcel in the exact order writeToParcel used.
	class Creator : Parcelable.Creator<TestItem> {
		override fun createFromParcel(parcel: Parcel): TestItem =
			with(parcel) {
				// Kotlin evaluates named arguments in the order they appear at the call site. So
				// this argument order, not the constructor's parameter order, decides the read
				// sequence, and it must follow writeToParcel line for line. Each "if (readInt() !=
				// 0) readInt() else null" reads the presence flag and then the value only when the
				// flag is set. List(readInt()) { ... } reads the size and then calls the element
				// reader that many times.
				TestItem(
					itemId = readString()!!,
					itemName = readString(),
					wellnessItemId = readString(),
					itemType = if (readInt() != 0) readInt() else null,
					xIsPackage = if (readInt() != 0) readInt() else null,
					xHaveSupplementTests = if (readInt() != 0) readInt() else null,
					xHaveParameters = if (readInt() != 0) readInt() else null,
					xHaveRecommendations = if (readInt() != 0) readInt() else null,
					xDocumentsRequired = if (readInt() != 0) readInt() else null,
					xSupplementaryCount = if (readInt() != 0) readInt() else null,
					sex = if (readInt() != 0) readInt() else null,
					sexAgeAction = if (readInt() != 0) readInt() else null,
					vettest = if (readInt() != 0) readInt() else null,
					radiology = if (readInt() != 0) readInt() else null,
					tbTest = if (readInt() != 0) readInt() else null,
					testDateMandatory = if (readInt() != 0) readInt() else null,
					msp = if (readInt() != 0) readFloat() else null,
					testCategory = if (readInt() != 0) readInt() else null,
					isForHc = if (readInt() != 0) readInt() else null,
					hcChargeFactor = if (readInt() != 0) readInt() else null,
					hcPrice = readString(),
					price = readString(),
					locationId = readString(),
					cityCode = readString(),
					cityName = readString(),
					parameters = if (readInt() != 0) List(readInt()) { ParametersItem.CREATOR.createFromParcel(this) } else null,
					instructions = if (readInt() != 0) List(readInt()) { InstructionsItem.CREATOR.createFromParcel(this) } else null,
					refGuideNew = if (readInt() != 0) List(readInt()) { RefGuideNewItem.CREATOR.createFromParcel(this) } else null,
					supplementaryTests = if (readInt() != 0) List(readInt()) { SupplementaryTestsItem.CREATOR.createFromParcel(this) } else null,
					documents = if (readInt() != 0) List(readInt()) { readParcelable<DocumentsItem>(TestItem::class.java.classLoader)!! } else null,
					instantResults = if (readInt() != 0) List(readInt()) { InstantResultsItem.CREATOR.createFromParcel(this) } else null,
					labDepartment = readString(),
					highAgeLimit = if (readInt() != 0) readInt() else null,
					lowAgeLimit = if (readInt() != 0) readInt() else null,
					cityLevelPrice = if (readInt() != 0) readInt() else null,
					nspPrice = readString(),
					mspMinPrice = if (readInt() != 0) readFloat() else null,
					mspMaxPrice = if (readInt() != 0) readFloat() else null,
					priceType = readString(),
					parametersAnalyteList = if (readInt() != 0) List(readInt()) { ParameterAnalyte.CREATOR.createFromParcel(this) } else null,
					displayOrder = readString(),
					fromDays = if (readInt() != 0) readInt() else null,
					toDays = if (readInt() != 0) readInt() else null,
					isSelected = readInt() != 0,
					specialHcCharge = if (readInt() != 0) readFloat() else null,
					dcpPanel = readInt() != 0,
					covidAntibody = readInt(),
					isFixedPrice = readInt(),
					maternalTest = readInt(),
					isTbTest = readInt() != 0,
					superPanelTestCodes = if (readInt() != 0) List(readInt()) { SuperPanelTest.CREATOR.createFromParcel(this) } else null,
					testPhleboType = readString()
				)
			}

		/**
		 * Returns an array of nulls of the requested size for the framework to fill.
		 */
		override fun newArray(size: Int): Array<TestItem?> = arrayOfNulls(size)
	}

	// CREATOR is the Parcelable entry point, and DIFF_CALLBACK tells a list differ how to match
	// and compare items.
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TestItem> = Creator()
		
		/**
		 * Declared var, so the callback object can be reassigned at runtime.
		 */
		var DIFF_CALLBACK = object : DiffUtil.ItemCallback<TestItem>() {
			// Identity rests on itemId alone. Two entries sharing an itemId count as the same row,
			// and with the default "" for both, any two entries lacking an id also match.
			override fun areItemsTheSame(oldItem: TestItem, newItem: TestItem): Boolean = oldItem.itemId == newItem.itemId
			// This uses data-class equality over every constructor property, so a copy with only
			// isSelected flipped reports changed contents and the row is rebound. If the same
			// instance is mutated in place, old and new are one object and compare equal.
			override fun areContentsTheSame(oldItem: TestItem, newItem: TestItem): Boolean = oldItem == newItem
		}
	}
}
