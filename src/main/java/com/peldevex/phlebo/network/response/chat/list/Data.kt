package com.peldevex.phlebo.network.response.chat.list

import com.google.gson.annotations.SerializedName

/**
 * A page of chat messages.
 */
data class Data(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("result") var result: List<ChatItem>? = null
)
