/*
 * Carries one nullable string serialized under the "batch_lab" JSON key.
 */
package com.peldevex.phlebo.network.request.change.lab

import com.google.gson.annotations.SerializedName

data class UpdateLabAttributes(

        @SerializedName("batch_lab")
        var batchLab: String? = null
)
