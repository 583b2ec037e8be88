/*
 * Wraps the delete fields, so Gson emits them inside an attributes object.
 */
package com.peldevex.phlebo.network.request.orderHistory.deleteDocuments

import com.google.gson.annotations.SerializedName

data class DeleteDocumentRequest(

	@field:SerializedName("attributes")
	var attributes: Attributes? = null
)
