/*
 * Models parsed JSON that holds an available amount as a Float and its other values as strings.
 */
package com.peldevex.phlebo.network.response.discount

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these nullable properties. Property names need not match their JSON keys, since
 * SerializedName binds each one.
 */
data class Employee(
	@SerializedName("amount_available")
	val amountAvailable: Float? = null,
	@SerializedName("level1")
	val level1: String? = null,
	@SerializedName("level2")
	val level2: String? = null,
	@SerializedName("for_pathalogy_test")
	val forPathology: String? = null,
	@SerializedName("for_radiology_test")
	val forRadiology: String? = null
)
