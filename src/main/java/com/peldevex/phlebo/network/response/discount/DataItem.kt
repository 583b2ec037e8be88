/*
 * Holds one record parsed by Gson, where SerializedName binds each upper-case JSON key to a
 * property.
 */
package com.peldevex.phlebo.network.response.discount

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key missing from the JSON leaves its property null.
 */
data class DataItem(
	@SerializedName("AMOUNT")
	val aMOUNT: String? = null,
	@SerializedName("CUSTACCOUNT")
	val cUSTACCOUNT: String? = null,
	@SerializedName("CTLSHARE")
	val cTLSHARE: String? = null,
	@SerializedName("ITEMID")
	val iTEMID: String? = null,
	@SerializedName("COUPONTYPE")
	val cOUPONTYPE: Int? = null
)
