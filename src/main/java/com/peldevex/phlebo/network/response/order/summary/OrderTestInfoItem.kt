/*
 * Holds one test line of an order summary as Gson reads it from JSON, with each property bound to
 * its JSON key by @SerializedName. Every property is nullable and defaults to null, so any key
 * missing from the response stays null instead of failing the parse. The class only holds data: it
 * has no methods of its own beyond those a data class generates.
 */
package com.peldevex.phlebo.network.response.order.summary

import com.google.gson.annotations.SerializedName

/**
 * documents and parameters are typed List<Any>, so Gson fills them with its generic values: JSON
 * objects become maps and numbers become Double. Because every parameter has a default, Kotlin
 * also generates a no-argument constructor.
 */
data class OrderTestInfoItem(
    @SerializedName("documents")
    val documents: List<Any>? = null,
    @SerializedName("discount_amount")
    val discountAmount: Int? = null,
    @SerializedName("discount_percentage")
    val discountPercentage: Int? = null,
    @SerializedName("is_radiology")
    val isRadiology: Boolean? = null,
    @SerializedName("offline")
    val offline: Boolean? = null,
    @SerializedName("created_date_time")
    val createdDateTime: String? = null,
    @SerializedName("processing_lab")
    val processingLab: String? = null,
    @SerializedName("__v")
    val V: Int? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("test_code")
    val testCode: String? = null,
    @SerializedName("is_test")
    val isTest: Boolean? = null,
    @SerializedName("order_discount_percentage")
    val orderDiscountPercentage: Int? = null,
    @SerializedName("coupon_item_discount")
    val couponItemDiscount: Int? = null,
    @SerializedName("supplementary_test_count")
    val supplementaryTestCount: Int? = null,
    @SerializedName("unit_price")
    val unitPrice: Int? = null,
    @SerializedName("created_by")
    val createdBy: String? = null,
    @SerializedName("patient_id")
    val patientId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("price_type")
    val priceType: String? = null,
    @SerializedName("modified_date_time")
    val modifiedDateTime: String? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("net_amount")
    val netAmount: Int? = null,
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("parameters")
    val parameters: List<Any>? = null,
    @SerializedName("sequence_no")
    val sequenceNo: Int? = null,
    @SerializedName("status")
    val status: Int? = null,
)
