/*
 * Wraps the removal identifiers inside a single JSON object named "attributes".
 */
package com.peldevex.phlebo.network.request.payment.wallet.remove

import com.google.gson.annotations.SerializedName

data class RemoveWalletRequest(
    @field:SerializedName("attributes")
    val attributes: RemoveAttributes? = null
)
