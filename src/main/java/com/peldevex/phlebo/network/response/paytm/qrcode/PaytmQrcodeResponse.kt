package com.peldevex.phlebo.network.response.paytm.qrcode

import com.google.gson.annotations.SerializedName

/**
 * The answer to paytm/order-create: the QR to show.
 */
data class PaytmQrcodeResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: QrData? = null
)
