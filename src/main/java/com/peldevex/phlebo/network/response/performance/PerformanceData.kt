/*
 * Holds performance counts, an average rating and an nps value, filled by Gson from the JSON keys
 * named in the SerializedName annotations, and lets them pass between Android components as a
 * Parcelable. Any field is left null when its key is absent. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor, reached through CREATOR.createFromParcel, reads
 * them back in that same order, so both must change together.
 */
package com.peldevex.phlebo.network.response.performance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PerformanceData(

	@field:SerializedName("status")
	val status: Boolean? = null,

	@field:SerializedName("total_jobs")
	val totalJobs: Int? = null,

	@field:SerializedName("self_orders")
	val selfOrders: Int? = null,

	@field:SerializedName("on_time")
	val onTime: Int? = null,

	@field:SerializedName("pending")
	val pending: Int? = null,

	@field:SerializedName("total_slots")
	val totalSlots: Int? = null,

	@field:SerializedName("cancelled")
	val cancelled: Int? = null,

	@field:SerializedName("jobs_assigned")
	val jobsAssigned: Int? = null,

	@field:SerializedName("avg_rating")
	val avgRating: Any? = null,

	@field:SerializedName("nps")
	val nps: Float? = null
) : Parcelable {
	// Each nullable value except avgRating is preceded by a presence flag (1 = present, 0 = null).
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readValue(Any::class.java.classLoader) as? Any,
		if (parcel.readInt() != 0) parcel.readFloat() else null
	) {
	}

	/**
	 * Each nullable number or boolean gets an int flag first and its value only when present. A
	 * null totalJobs costs one int, while a totalJobs of 7 writes 1 then 7, and the constructor
	 * checks each flag before reading a value.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (status != null) {
			parcel.writeInt(1)
			// The Boolean travels as an int, so true writes 1 and false writes 0; the constructor
			// turns any nonzero value back into true.
			parcel.writeInt(if (status) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (totalJobs != null) {
			parcel.writeInt(1)
			parcel.writeInt(totalJobs)
		} else {
			parcel.writeInt(0)
		}
		if (selfOrders != null) {
			parcel.writeInt(1)
			parcel.writeInt(selfOrders)
		} else {
			parcel.writeInt(0)
		}
		if (onTime != null) {
			parcel.writeInt(1)
			parcel.writeInt(onTime)
		} else {
			parcel.writeInt(0)
		}
		if (pending != null) {
			parcel.writeInt(1)
			parcel.writeInt(pending)
		} else {
			parcel.writeInt(0)
		}
		if (totalSlots != null) {
			parcel.writeInt(1)
			parcel.writeInt(totalSlots)
		} else {
			parcel.writeInt(0)
		}
		if (cancelled != null) {
			parcel.writeInt(1)
			parcel.writeInt(cancelled)
		} else {
			parcel.writeInt(0)
		}
		if (jobsAssigned != null) {
			parcel.writeInt(1)
			parcel.writeInt(jobsAssigned)
		} else {
			parcel.writeInt(0)
		}
		// avgRating is typed Any, so it goes through writeValue, which records its own type tag
		// and handles null itself; that is why no presence flag precedes it here or when it is
		// read.
		parcel.writeValue(avgRating)
		if (nps != null) {
			parcel.writeInt(1)
			// nps is the only Float, so the constructor reads it with readFloat after its flag.
			parcel.writeFloat(nps)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds this object through the CREATOR field that a Parcelable must expose, and
	 * newArray returns a null-filled array of the requested size.
	 */
	companion object CREATOR : Parcelable.Creator<PerformanceData> {
		override fun createFromParcel(parcel: Parcel): PerformanceData {
			return PerformanceData(parcel)
		}

		override fun newArray(size: Int): Array<PerformanceData?> {
			return arrayOfNulls(size)
		}
	}
}
