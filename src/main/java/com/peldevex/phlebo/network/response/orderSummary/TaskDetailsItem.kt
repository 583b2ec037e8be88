/*
 * Holds one task record that Gson fills from JSON keys through the SerializedName annotations on
 * the backing fields, with every property nullable so absent keys stay null. Parcelable is
 * implemented by hand: writeToParcel emits the fields in constructor order, and createFromParcel
 * reads them back positionally in that same order, so the two must always be changed together.
 * Nullable Int and Boolean values and the nested StatusTimeTracker and LabDetails objects are
 * preceded by an int presence flag, while strings and string lists rely on Parcel's own null
 * encoding.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null so a partial record can be built; patientIntelliNumber is the
 * only var, so it can be assigned after parsing.
 */
data class TaskDetailsItem(

	@field:SerializedName("slot_from_time")
	val slotFromTime: String? = null,

	@field:SerializedName("phlebo_id")
	val phleboId: String? = null,

	@field:SerializedName("slot_date")
	val slotDate: String? = null,

	@field:SerializedName("is_cash_on_collection")
	val isCashOnCollection: Boolean? = null,

	@field:SerializedName("home_collection_charges")
	val homeCollectionCharges: Int? = null,

	@field:SerializedName("source")
	val source: Int? = null,

	@field:SerializedName("order_test_id")
	val orderTestId: List<String>? = null,

	@field:SerializedName("created_by")
	val createdBy: String? = null,

	@field:SerializedName("task_creation_type")
	val taskCreationType: Int? = null,

	@field:SerializedName("slot_to_time")
	val slotToTime: String? = null,

	@field:SerializedName("created_date_time")
	val createdDateTime: String? = null,

	@field:SerializedName("cancelled_order_id")
	val cancelledOrderId: List<String>? = null,

	@field:SerializedName("patient_id")
	val patientId: String? = null,

	@field:SerializedName("status_time_tracker")
	val statusTimeTracker: StatusTimeTracker? = null,

	@field:SerializedName("__v")
	val V: Int? = null,

	@field:SerializedName("modified_by")
	val modifiedBy: String? = null,

	@field:SerializedName("modified_date_time")
	val modifiedDateTime: String? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("task_type")
	val taskType: Int? = null,

	@field:SerializedName("task_unique_id")
	val taskUniqueId: String? = null,

	@field:SerializedName("order_id")
	val orderId: List<String>? = null,

	@field:SerializedName("status")
	val status: Int? = null,

	@field:SerializedName("lab_details")
	val labDetails: LabDetails? = null,

	@field:SerializedName("lab_id")
	val labId: String? = null,

	@field:SerializedName("patient_intelli_number")
	var patientIntelliNumber:String? = null

) : Parcelable {

	// Prints all properties in constructor order; nested objects and lists appear through their
	// own toString.
	override fun toString(): String {
		return "TaskDetailsItem(" +
				"slotFromTime=$slotFromTime, " +
				"phleboId=$phleboId, " +
				"slotDate=$slotDate, " +
				"isCashOnCollection=$isCashOnCollection, " +
				"homeCollectionCharges=$homeCollectionCharges, " +
				"source=$source, " +
				"orderTestId=$orderTestId, " +
				"createdBy=$createdBy, " +
				"taskCreationType=$taskCreationType, " +
				"slotToTime=$slotToTime, " +
				"createdDateTime=$createdDateTime, " +
				"cancelledOrderId=$cancelledOrderId, " +
				"patientId=$patientId, " +
				"statusTimeTracker=$statusTimeTracker, " +
				"V=$V, " +
				"modifiedBy=$modifiedBy, " +
				"modifiedDateTime=$modifiedDateTime, " +
				"id=$id, " +
				"taskType=$taskType, " +
				"taskUniqueId=$taskUniqueId, " +
				"orderId=$orderId, " +
				"status=$status, " +
				"labDetails=$labDetails, " +
				"labId=$labId, " +
				"patientIntelliNumber=$patientIntelliNumber)"
	}

	// Nullable values are written as a presence flag (1/0) followed by the value
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeString encodes null itself, so strings need no presence flag.
		parcel.writeString(slotFromTime)
		parcel.writeString(phleboId)
		parcel.writeString(slotDate)
		// For example, false writes 1 then 0, while null writes only 0; the reader consumes the
		// flag first and reads a value only when it is nonzero.
		if (isCashOnCollection != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (isCashOnCollection) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		if (homeCollectionCharges != null) {
			parcel.writeInt(1)
			parcel.writeInt(homeCollectionCharges)
		} else {
			parcel.writeInt(0)
		}
		if (source != null) {
			parcel.writeInt(1)
			parcel.writeInt(source)
		} else {
			parcel.writeInt(0)
		}
		// writeStringList also records null, which createStringArrayList turns back into null on
		// the reading side.
		parcel.writeStringList(orderTestId)
		parcel.writeString(createdBy)
		if (taskCreationType != null) {
			parcel.writeInt(1)
			parcel.writeInt(taskCreationType)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(slotToTime)
		parcel.writeString(createdDateTime)
		parcel.writeStringList(cancelledOrderId)
		parcel.writeString(patientId)
		// The nested object is written inline right after its flag, so the reader must call
		// StatusTimeTracker.CREATOR at exactly this position.
		if (statusTimeTracker != null) {
			parcel.writeInt(1)
			statusTimeTracker.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (V != null) {
			parcel.writeInt(1)
			parcel.writeInt(V)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(modifiedBy)
		parcel.writeString(modifiedDateTime)
		parcel.writeString(id)
		if (taskType != null) {
			parcel.writeInt(1)
			parcel.writeInt(taskType)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(taskUniqueId)
		parcel.writeStringList(orderId)
		if (status != null) {
			parcel.writeInt(1)
			parcel.writeInt(status)
		} else {
			parcel.writeInt(0)
		}
		// Same inline layout as statusTimeTracker; LabDetails.CREATOR reads it back after the
		// flag.
		if (labDetails != null) {
			parcel.writeInt(1)
			labDetails.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(labId)
		// Last value written, matching the final readString in createFromParcel; any new field
		// must be appended to both in the same slot.
		parcel.writeString(patientIntelliNumber)
	}

	// Zero means the parcel carries no file descriptors.
	override fun describeContents(): Int {
		return 0
	}

	// Android looks up the static CREATOR field to rebuild instances, which this named companion
	// object supplies.
	companion object CREATOR : Parcelable.Creator<TaskDetailsItem> {
		/**
		 * Arguments are positional, in constructor order. For example, a flag of 0 for
		 * homeCollectionCharges yields null and the next readInt is already source's flag.
		 */
		override fun createFromParcel(parcel: Parcel): TaskDetailsItem {
			return TaskDetailsItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.createStringArrayList(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.readString(),
				parcel.createStringArrayList(),
				parcel.readString(),
				if (parcel.readInt() != 0) StatusTimeTracker.CREATOR.createFromParcel(parcel) else null,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString(),
				parcel.createStringArrayList(),
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) LabDetails.CREATOR.createFromParcel(parcel) else null,
				parcel.readString(),
				parcel.readString())
		}

		/**
		 * Used when Parcel reads an array of these items; the slots start null and are filled
		 * afterwards.
		 */
		override fun newArray(size: Int): Array<TaskDetailsItem?> {
			return arrayOfNulls(size)
		}
	}
}
