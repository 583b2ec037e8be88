/*
 * Top-level upload body, placing the order and test document lists inside an attributes object.
 */
package com.peldevex.phlebo.network.request.orderHistory.uploadDocuments

import com.google.gson.annotations.SerializedName

data class OrderHistoryUploadDocumentsRequest(

	@field:SerializedName("attributes")
	var attributes: Attributes? = null
)
