/*
 * Holds a chat recipient and the message text, serialized as "to" and "message".
 */
package com.peldevex.phlebo.network.request.chat

import com.google.gson.annotations.SerializedName

data class SendChatAttributes(
    @SerializedName("to")
    var to:String? = null,

    @SerializedName("message")
    var message:String? = null,
)
