/*
 * Wraps SendChatAttributes under an "attributes" key for sending a chat message.
 */
package com.peldevex.phlebo.network.request.chat

import com.google.gson.annotations.SerializedName

data class SendChatRequest(
    @SerializedName("attributes")
    val attributes: SendChatAttributes? = null
)
