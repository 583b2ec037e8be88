package com.peldevex.phlebo.network.response

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.version.Data

/**
 * The body of a 426 (app too old): data.url is where the update is.
 */
class ForceUpdateResponse(
    @SerializedName("data") var data: Data? = null
) : ErrorResponse(null, null, null, null, 0)
