/*
 * Holds the order fields for the update request, each mapped by Gson to a snake_case JSON key;
 * every field is nullable with a null default, so callers can set only the values they have.
 */
package com.peldevex.phlebo.network.request.rsr

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.request.order.updateorder.CovidSymptom

/**
 * Amounts are kept as strings, so any formatting or arithmetic must happen before they are set.
 */
data class Attributes(

        @SerializedName("slot_info")
        var slotInfo: SlotInfo? = null,

        @SerializedName("total_pay_amount")
        var totalPayAmount: String? = null,

        @SerializedName("patient_id")
        var patientId: String? = null,

        @SerializedName("actual_amount")
        var actualAmount: String? = null,

        @SerializedName("test_info")
        var testInfo: List<TestInfoItem>? = null,

        @SerializedName("home_collection_charges")
        var homeCollectionCharges: String? = null,

        @SerializedName("order_id")
        var orderId: String? = null,

        @SerializedName("amount_after_discount")
        var amountAfterDiscount: String? = null,

        @SerializedName("covid_symptoms")
        var covidSymptom: CovidSymptom? = null

)
