/*
 * Models one payment record from an order summary response. Gson maps the JSON keys onto the
 * fields, and Parcelable lets the record pass between Android components. writeToParcel and the
 * Parcel constructor must walk the fields in exactly the same order. Strings carry null natively,
 * while the nullable numbers and the nested JuspayPaymentDetails are handled explicitly.
 */
package com.peldevex.phlebo.network.response.orderSummary

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentInfoItem(

	@field:SerializedName("transaction_id")
	val transactionId: String? = null,

	@field:SerializedName("created_date_time")
	val createdDateTime: String? = null,

	@field:SerializedName("amount")
	val amount: Float? = null,

	@field:SerializedName("patient_id")
	val patientId: String? = null,

	@field:SerializedName("payment_status")
	val paymentStatus: Int? = null,

	@field:SerializedName("__v")
	val V: Int? = null,

	@field:SerializedName("modified_date_time")
	val modifiedDateTime: String? = null,

	@field:SerializedName("currency")
	val currency: String? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("order_id")
	val orderId: String? = null,

	@field:SerializedName("created_by")
	val createdBy: String? = null,

	@field:SerializedName("payment_method")
	val paymentMethod: Int? = null,

	@field:SerializedName("wallet_applied_unique_id")
	val walletAppliedUniqueId: String? = null,

	@field:SerializedName("juspay_payment_details")
	val juspayPaymentDetails: JuspayPaymentDetails? = null
) : Parcelable {
	// Nullable values are preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readFloat() else null,
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		if (parcel.readInt() != 0) JuspayPaymentDetails.CREATOR.createFromParcel(parcel) else null
	)

	/**
	 * Example: with amount = null and paymentStatus = 2, the parcel gets 0 with no float, then
	 * patientId, then 1 followed by 2. On reading, the 0 makes the constructor skip readFloat and
	 * pass null for amount.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(transactionId)
		parcel.writeString(createdDateTime)
		amount?.let {
			parcel.writeInt(1)
			parcel.writeFloat(it)
		} ?: parcel.writeInt(0)
		parcel.writeString(patientId)
		paymentStatus?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		V?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		parcel.writeString(modifiedDateTime)
		parcel.writeString(currency)
		parcel.writeString(id)
		parcel.writeString(orderId)
		parcel.writeString(createdBy)
		paymentMethod?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		parcel.writeString(walletAppliedUniqueId)
		// The nested object is written inline through its own writeToParcel rather than
		// writeParcelable, so no class name is stored. The reader therefore calls
		// JuspayPaymentDetails.CREATOR directly, and both sides must keep this form.
		juspayPaymentDetails?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0)
		} ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int = 0

	/**
	 * createFromParcel delegates to the Parcel constructor, and newArray returns an all-null array
	 * for Android to fill.
	 */
	companion object CREATOR : Parcelable.Creator<PaymentInfoItem> {
		override fun createFromParcel(parcel: Parcel): PaymentInfoItem = PaymentInfoItem(parcel)
		override fun newArray(size: Int): Array<PaymentInfoItem?> = arrayOfNulls(size)
	}
}
