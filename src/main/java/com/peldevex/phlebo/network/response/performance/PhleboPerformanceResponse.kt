/*
 * Wraps an API reply made of a data payload, a message and an int status, read by Gson and made
 * Parcelable. writeToParcel and the Parcel constructor both use the order data, message, status,
 * so both must change together.
 */
package com.peldevex.phlebo.network.response.performance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhleboPerformanceResponse(

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
) : Parcelable {
	// Nullable data and status are preceded by a presence flag (1 = present, 0 = null).
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null,
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data != null) {
			parcel.writeInt(1)
			// The nested Data writes its own fields straight into this parcel. On read,
			// Data.CREATOR.createFromParcel must consume exactly those values before message is
			// read, or every later field shifts.
			data.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		// writeString accepts null and readString returns it, so message needs no presence flag.
		parcel.writeString(message)
		if (status != null) {
			parcel.writeInt(1)
			parcel.writeInt(status)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PhleboPerformanceResponse> {
		override fun createFromParcel(parcel: Parcel): PhleboPerformanceResponse {
			return PhleboPerformanceResponse(parcel)
		}

		override fun newArray(size: Int): Array<PhleboPerformanceResponse?> {
			return arrayOfNulls(size)
		}
	}
}
