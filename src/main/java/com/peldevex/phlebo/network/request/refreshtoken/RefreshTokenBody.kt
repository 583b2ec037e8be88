/*
 * Gson request body that sends one token string under the JSON key "token".
 */
package com.peldevex.phlebo.network.request.refreshtoken

import com.google.gson.annotations.SerializedName

data class RefreshTokenBody(
        @SerializedName("token") val token:String
        )
