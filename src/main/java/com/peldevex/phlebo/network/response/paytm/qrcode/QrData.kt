package com.peldevex.phlebo.network.response.paytm.qrcode

import com.google.gson.annotations.SerializedName

/**
 * The Paytm order and its QR content.
 */
data class QrData(
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("qr_data") var qrData: String? = null
)
