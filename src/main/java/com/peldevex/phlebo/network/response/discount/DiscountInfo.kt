/*
 * Carries discount settings that Gson parses from snake_case JSON keys, each mapped through
 * SerializedName to a camelCase property.
 */
package com.peldevex.phlebo.network.response.discount

import com.google.gson.annotations.SerializedName

/**
 * Discounts and percentages arrive as nullable strings, so callers must parse them into numbers
 * and handle null or non-numeric text. Only seniorcitizenMinAge is typed as an Int.
 */
data class DiscountInfo(
    @SerializedName("seniorcitizen_disc")
    val seniorcitizenDisc: String? = null,
    @SerializedName("seniorcitizen_percent")
    val seniorcitizenPercent: String? = null,
    @SerializedName("seniorcitizen_min_age")
    val seniorcitizenMinAge: Int? = null,
    @SerializedName("doctor_disc")
    val doctorDiscount: String? = null,
    @SerializedName("doctor_percent")
    val doctorPercentage: String? = null,
    @SerializedName("invoice_account")
    val inVoiceAccount: String? = null,
    @SerializedName("line_disc")
    val lineDisc: String? = null,
    @SerializedName("corporate_percent")
    val corporatePercent: String? = null,
    @SerializedName("doctor_family_percent")
    val doctorFamilyPercent: String? = null,
    @SerializedName("doctor_family_disc")
    val doctorFamilyDisc: String? = null
)
