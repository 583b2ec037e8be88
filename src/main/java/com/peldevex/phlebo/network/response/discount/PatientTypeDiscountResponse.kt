package com.peldevex.phlebo.network.response.discount

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.discount.otherDiscount.OtherDiscountData
import com.peldevex.phlebo.network.response.discount.DiscountInfo

/**
 * The answer to POST discounts: the discount for the patient's type.
 */
data class PatientTypeDiscountResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: OtherDiscountData? = null,
    @SerializedName("discount_info_list") var discountInfoList: List<DiscountInfo>? = null
)
