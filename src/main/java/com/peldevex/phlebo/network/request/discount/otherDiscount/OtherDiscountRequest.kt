/*
 * Top-level request body: Gson nests the whole Attributes object under the attributes key.
 */
package com.peldevex.phlebo.network.request.discount.otherDiscount

import com.google.gson.annotations.SerializedName

data class OtherDiscountRequest(

        @field:SerializedName("attributes")
        var attributes: Attributes? = null
)
