/*
 * Nests UpdateLabAttributes under the "attributes" JSON key, whatever the Kotlin property is
 * named.
 */
package com.peldevex.phlebo.network.request.change.lab

import com.google.gson.annotations.SerializedName

data class UpdateBatchLabRequest(

        @SerializedName("attributes")
        var updateAttributes: UpdateLabAttributes ?= null

)
