/*
 * Wraps CorporateAttributes so that Gson nests them under the JSON key "attributes".
 */
package com.peldevex.phlebo.network.request.corporate.validation

import com.google.gson.annotations.SerializedName

data class CorporateValidationRequest(@SerializedName("attributes") val authTypePhone: CorporateAttributes? = null)
