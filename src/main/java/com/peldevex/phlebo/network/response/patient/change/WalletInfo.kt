/*
 * Gson model carrying an untyped list of tests for wallet data.
 */
package com.peldevex.phlebo.network.response.patient.change

import com.google.gson.annotations.SerializedName

data class WalletInfo(
    @SerializedName("test_list") val testList: List<Any?>? = null
)
