/*
 * Describes a supplementary test with its price, documents and analyte parameters, read from JSON
 * by Gson and passed around as a Parcelable. writeToParcel and the Parcel constructor share one
 * positional layout, so each field's encoding must match on both sides. isSelected has no
 * serialized-name annotation and travels in the parcel as 1 or 0.
 */
package com.peldevex.phlebo.network.response.tests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SupplementaryTestsItem(
	@SerializedName("suppitem_id")
	val suppitemId: String? = null,

	@SerializedName("item_relation")
	val itemRelation: String? = null,

	@SerializedName("supp_item_free")
	val suppItemFree: Int? = null,

	@SerializedName("supp_name")
	val suppName: String? = null,

	@SerializedName("price")
	val price: String? = null,

	@SerializedName("documents")
	val documents: List<DocumentsItem?>? = null,

	@SerializedName("parameters_analyte")
	val parametersAnalyteList: List<ParameterAnalyte>? = null,

	@SerializedName("price_type")
	val priceType: String? = null,

	var isSelected: Boolean = false
) : Parcelable {
	// Nullable values are preceded by a presence flag; lists also by their size.
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,

		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) {
			val count = parcel.readInt()
			ArrayList<DocumentsItem?>(count).apply {
				repeat(count) {
					// readParcelable reads each element together with its class name. Null entries
					// written by writeParcelable therefore come back as null.
					add(parcel.readParcelable<DocumentsItem>(SupplementaryTestsItem::class.java.classLoader))
				}
			}
		} else null,

		if (parcel.readInt() != 0) {
			val count = parcel.readInt()
			ArrayList<ParameterAnalyte>(count).apply {
				// Analyte entries are written inline with no class name and no null marker. Each
				// one is decoded directly by ParameterAnalyte.CREATOR, so no entry can be null.
				repeat(count) { add(ParameterAnalyte.CREATOR.createFromParcel(parcel)) }
			}
		} else null,
		parcel.readString(),
		parcel.readInt() != 0,

	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(suppitemId)
		parcel.writeString(itemRelation)
		if (suppItemFree != null) {
			parcel.writeInt(1)
			parcel.writeInt(suppItemFree)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(suppName)
		parcel.writeString(price)
		// For example, a two-item list writes 1, then 2, then two parcelables. A null list writes
		// only 0, which the reader turns back into null rather than an empty list.
		if (documents != null) {
			parcel.writeInt(1)
			parcel.writeInt(documents.size)
			for (item in documents) {
				parcel.writeParcelable(item, flags)
			}
		} else {
			parcel.writeInt(0)
		}
		if (parametersAnalyteList != null) {
			parcel.writeInt(1)
			parcel.writeInt(parametersAnalyteList.size)
			for (item in parametersAnalyteList) {
				item.writeToParcel(parcel, 0)
			}
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(priceType)
		parcel.writeInt(if (isSelected) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SupplementaryTestsItem> {
		override fun createFromParcel(parcel: Parcel): SupplementaryTestsItem {
			return SupplementaryTestsItem(parcel)
		}

		override fun newArray(size: Int): Array<SupplementaryTestsItem?> {
			return arrayOfNulls(size)
		}
	}
}
