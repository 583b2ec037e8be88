package com.peldevex.phlebo.network.response.chat.list

import com.google.gson.annotations.SerializedName

/**
 * One chat message.
 */
data class ChatItem(
    @SerializedName("id") var id: String? = null,
    @SerializedName("from") var from: String? = null,
    @SerializedName("to") var to: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("created_date_time") var createdDateTime: String? = null
)
