/*
 * Request body for changing a password, sent as oldPassword and newPassword.
 */
package com.peldevex.phlebo.network.request.changePassword

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("oldPassword")
    var oldPassword: String? = null,

    @SerializedName("newPassword")
    var newPassword: String? = null
)
