package com.peldevex.phlebo.network.response.leaderboard

import com.google.gson.annotations.SerializedName

/**
 * The answer to GET leaderboard.
 */
data class LeaderBoardResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Any? = null
)
