/*
 * Gson model for the object under "data" in a version response, holding one url.
 */
package com.peldevex.phlebo.network.response.version

import com.google.gson.annotations.SerializedName

data class Data (

  @SerializedName("url"          ) val url          : String? = null

)
