package com.peldevex.phlebo.network.response.state

import com.google.gson.annotations.SerializedName

/**
 * A state.
 */
data class StateItem(
    @SerializedName("state_id") var stateId: Int? = null,
    @SerializedName("state_name") var stateName: String? = null
)
