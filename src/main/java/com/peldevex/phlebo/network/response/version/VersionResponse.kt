/*
 * Gson model for a version check reply: a nested Data object, a message and a numeric status.
 */
package com.peldevex.phlebo.network.response.version

import com.google.gson.annotations.SerializedName

data class VersionResponse (

  @SerializedName("data"    ) val data    : Data?   = null,
  @SerializedName("message" ) val message : String? = null,
  @SerializedName("status"  ) val status  : Int?    = null

)
