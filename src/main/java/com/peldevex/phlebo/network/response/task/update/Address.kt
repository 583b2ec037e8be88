/*
 * Gson model for an address object holding one nullable street.
 */
package com.peldevex.phlebo.network.response.task.update

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("street") val street: String? = null
)
