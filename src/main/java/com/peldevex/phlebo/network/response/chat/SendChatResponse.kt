package com.peldevex.phlebo.network.response.chat

import com.google.gson.annotations.SerializedName
import com.peldevex.phlebo.network.response.chat.list.ChatItem

/**
 * The answer to chat/send-message: the message as stored.
 */
data class SendChatResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: ChatItem? = null
)
