package com.peldevex.phlebo.network.response.changePassword

import com.google.gson.annotations.SerializedName

/**
 * The answer to phlebo/change-password.
 */
data class ChangePasswordResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null
)
