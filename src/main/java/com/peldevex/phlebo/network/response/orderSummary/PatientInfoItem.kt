/*
 * Holds one patient record from an order-summary response, filled by Gson through the
 * SerializedName keys, and lets that record pass between Android components as a Parcelable.
 * writeToParcel flattens the properties in constructor order, and Creator.createFromParcel reads
 * them back in that same order, so the two must always change together. Nullable numbers and
 * booleans are sent as a presence int followed by the value, while strings rely on Parcel's own
 * null handling. The companion CREATOR is the static entry point Android uses to rebuild an
 * instance.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor; a JSON object that
 * lacks a key leaves that property at its default, null for most and false for isDcpTest.
 */
data class PatientInfoItem(

	@field:SerializedName("address")
	val address: Address? = null,

	@field:SerializedName("patient_unique_id")
	val patientUniqueId: String? = null,

	@field:SerializedName("gender")
	val gender: Int? = null,

	@field:SerializedName("last_name")
	val lastName: String? = null,

	@field:SerializedName("middle_name")
	val middleName: String? = null,

	@field:SerializedName("patient_type_info")
	val patientTypeInfo: PatientTypeInfo? = null,

	@field:SerializedName("relation_type")
	val relationType: String? = null,

	@field:SerializedName("source")
	val source: Int? = null,

	@field:SerializedName("offline")
	val offline: Boolean? = null,

	@field:SerializedName("created_date_time")
	val createdDateTime: String? = null,

	@field:SerializedName("patient_type")
	val patientType: Int? = null,

	@field:SerializedName("dob")
	val dob: String? = null,

	@field:SerializedName("__v")
	val V: Int? = null,

	@field:SerializedName("modified_date_time")
	val modifiedDateTime: String? = null,

	@field:SerializedName("phone_number")
	val phoneNumber: String? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("is_patient_type_validated")
	val isPatientTypeValidated: Boolean? = null,

	@field:SerializedName("first_name")
	val firstName: String? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("phone_code")
	val phoneCode: String? = null,

	@field:SerializedName("salutation")
	var salutation: String? = null,

	@field:SerializedName("is_migrated")
	var isMigrated: Boolean? = null,

	@field:SerializedName("last_ax_posted_date")
	var lastAxPostedDate: String? = null,

	@field:SerializedName("is_dcp")
	var isDcpTest: Boolean = false

) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable values are preceded by a presence flag (1 = present, 0 = null)
		address?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0)
		} ?: run {
			parcel.writeInt(0)
		}
		parcel.writeString(patientUniqueId)
		// Example: a null gender writes a single 0, while gender 2 writes 1 then 2, so the reader
		// knows whether a second int follows.
		gender?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: run {
			parcel.writeInt(0)
		}
		parcel.writeString(lastName)
		parcel.writeString(middleName)
		// writeParcelable records the concrete class name before the body, which is why the
		// reading side passes a class loader to readParcelable.
		parcel.writeParcelable(patientTypeInfo, flags)
		parcel.writeString(relationType)
		source?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: run {
			parcel.writeInt(0)
		}
		offline?.let {
			parcel.writeInt(1)
			// Booleans become 1 or 0 after the presence flag, and createFromParcel turns them back
			// with a != 0 test.
			parcel.writeInt(if (it) 1 else 0)
		} ?: run {
			parcel.writeInt(0)
		}
		parcel.writeString(createdDateTime)
		patientType?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: run {
			parcel.writeInt(0)
		}
		parcel.writeString(dob)
		V?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: run {
			parcel.writeInt(0)
		}
		parcel.writeString(modifiedDateTime)
		parcel.writeString(phoneNumber)
		parcel.writeString(id)
		isPatientTypeValidated?.let {
			parcel.writeInt(1)
			parcel.writeInt(if (it) 1 else 0)
		} ?: run {
			parcel.writeInt(0)
		}
		parcel.writeString(firstName)
		parcel.writeString(email)
		parcel.writeString(phoneCode)
		parcel.writeString(salutation)
		isMigrated?.let {
			parcel.writeInt(1)
			parcel.writeInt(if (it) 1 else 0)
		} ?: run {
			parcel.writeInt(0)
		}
		parcel.writeString(lastAxPostedDate)
		// isDcpTest is non-null, so it is written with no presence flag and is read back by the
		// final plain readInt.
		parcel.writeInt(if (isDcpTest) 1 else 0)
	}

	// Returns 0 because none of the written values is a file descriptor.
	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<PatientInfoItem> {
		override fun createFromParcel(parcel: Parcel): PatientInfoItem {
			// Arguments are positional and must follow the write order exactly; one extra or
			// missing read shifts every later value, so a string could be read from where an int
			// flag was written.
			return PatientInfoItem(
				parcel.readInt().let { exists ->
					if (exists != 0) {
						// Reads the address body that Address.writeToParcel wrote with flags 0,
						// only after a non-zero presence flag.
						Address.CREATOR.createFromParcel(parcel)
					} else {
						null
					}
				},
				parcel.readString(),
				parcel.readInt().let { exists ->
					if (exists != 0) {
						parcel.readInt()
					} else {
						null
					}
				},
				parcel.readString(),
				parcel.readString(),
				parcel.readParcelable(PatientInfoItem::class.java.classLoader),
				parcel.readString(),
				parcel.readInt().let { exists ->
					if (exists != 0) {
						parcel.readInt()
					} else {
						null
					}
				},
				parcel.readInt().let { exists ->
					if (exists != 0) {
						parcel.readInt() != 0
					} else {
						null
					}
				},
				parcel.readString(),
				parcel.readInt().let { exists ->
					if (exists != 0) {
						parcel.readInt()
					} else {
						null
					}
				},
				parcel.readString(),
				parcel.readInt().let { exists ->
					if (exists != 0) {
						parcel.readInt()
					} else {
						null
					}
				},
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { exists ->
					if (exists != 0) {
						parcel.readInt() != 0
					} else {
						null
					}
				},
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { exists ->
					if (exists != 0) {
						parcel.readInt() != 0
					} else {
						null
					}
				},
				parcel.readString(),
				parcel.readInt() != 0
			)
		}

		/**
		 * Android calls this when unparcelling arrays; the slots start null and are filled later.
		 */
		override fun newArray(size: Int): Array<PatientInfoItem?> {
			return arrayOfNulls(size)
		}
	}

	// @JvmField exposes CREATOR as a plain static field, which is where the Parcelable machinery
	// looks for it.
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PatientInfoItem> = Creator()
	}
}
