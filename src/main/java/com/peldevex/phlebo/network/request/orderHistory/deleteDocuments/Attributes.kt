/*
 * Carries a file path and test id under snake_case JSON keys, nested inside DeleteDocumentRequest.
 */
package com.peldevex.phlebo.network.request.orderHistory.deleteDocuments

import com.google.gson.annotations.SerializedName

data class Attributes(

	@field:SerializedName("file_path")
	var filePath: String? = null,

	@field:SerializedName("test_id")
	var testId: String? = null
)
