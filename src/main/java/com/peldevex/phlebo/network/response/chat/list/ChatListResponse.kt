package com.peldevex.phlebo.network.response.chat.list

import com.google.gson.annotations.SerializedName

/**
 * One page of chat messages.
 */
data class ChatListResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Data? = null
)
