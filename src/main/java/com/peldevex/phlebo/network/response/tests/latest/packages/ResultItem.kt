/*
 * Holds one test or package item that Gson builds from a JSON response, matching each property to
 * its snake_case key through @SerializedName on the backing field. Every property is nullable and
 * defaults to null, so a key missing from the JSON leaves null instead of failing. Because every
 * parameter has a default, Kotlin also emits a no-arg constructor, which Gson can use.
 */
package com.peldevex.phlebo.network.response.tests.latest.packages

import com.google.gson.annotations.SerializedName

/**
 * The properties typed Any?, such as hcPrice, cityLevelPrice, mspMinPrice and mspMaxPrice, keep
 * whatever JSON type arrives. Gson turns a number into a Double, a string into a String and an
 * object into a LinkedTreeMap, so callers must check the type before using one. Price and nspPrice
 * are Strings and need parsing before any arithmetic. Flag-like fields such as xIsPackage are Int,
 * not Boolean. The lists of Any? hold raw maps or primitives; only refGuideNew has typed elements.
 */
data class ResultItem(

	@field:SerializedName("item_id")
	val itemId: String? = null,

	@field:SerializedName("item_name")
	val itemName: String? = null,

	@field:SerializedName("item_type")
	val itemType: Int? = null,

	@field:SerializedName("x_is_package")
	val xIsPackage: Int? = null,

	@field:SerializedName("x_have_supplement_tests")
	val xHaveSupplementTests: Int? = null,

	@field:SerializedName("x_have_parameters")
	val xHaveParameters: Int? = null,

	@field:SerializedName("x_have_recommendations")
	val xHaveRecommendations: Int? = null,

	@field:SerializedName("x_documents_required")
	val xDocumentsRequired: Int? = null,

	@field:SerializedName("x_supplementary_count")
	val xSupplementaryCount: Int? = null,

	@field:SerializedName("test_date_mandatory")
	val testDateMandatory: Int? = null,

	@field:SerializedName("sex")
	val sex: Int? = null,

	@field:SerializedName("sex_age_action")
	val sexAgeAction: Int? = null,

	@field:SerializedName("vettest")
	val vettest: Int? = null,

	@field:SerializedName("radiology")
	val radiology: Int? = null,

	@field:SerializedName("tb_test")
	val tbTest: Int? = null,

	@field:SerializedName("lab_department")
	val labDepartment: String? = null,

	@field:SerializedName("high_age_limit")
	val highAgeLimit: Int? = null,

	@field:SerializedName("low_age_limit")
	val lowAgeLimit: Int? = null,

	@field:SerializedName("msp")
	val msp: Int? = null,

	@field:SerializedName("test_category")
	val testCategory: Int? = null,

	@field:SerializedName("is_for_hc")
	val isForHc: Int? = null,

	@field:SerializedName("hc_charge_factor")
	val hcChargeFactor: Int? = null,

	@field:SerializedName("hc_price")
	val hcPrice: Any? = null,

	@field:SerializedName("city_name")
	val cityName: String? = null,

	@field:SerializedName("city_level_price")
	val cityLevelPrice: Any? = null,

	@field:SerializedName("nsp_price")
	val nspPrice: String? = null,

	@field:SerializedName("msp_min_price")
	val mspMinPrice: Any? = null,

	@field:SerializedName("msp_max_price")
	val mspMaxPrice: Any? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("price_type")
	val priceType: String? = null,

	@field:SerializedName("parameters")
	val parameters: List<Any?>? = null,

	@field:SerializedName("instructions")
	val instructions: List<Any?>? = null,

	@field:SerializedName("ref_guide_new")
	val refGuideNew: List<RefGuideNewItem>? = null,

	@field:SerializedName("supplementary_tests")
	val supplementaryTests: List<Any?>? = null,

	@field:SerializedName("documents")
	val documents: List<Any?>? = null,

	@field:SerializedName("instant_results")
	val instantResults: List<Any?>? = null
)
