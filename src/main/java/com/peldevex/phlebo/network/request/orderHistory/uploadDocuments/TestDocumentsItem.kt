/*
 * Gson request model that pairs a test's code and id with its list of documents; every field is
 * mutable and nullable.
 */
package com.peldevex.phlebo.network.request.orderHistory.uploadDocuments

import com.google.gson.annotations.SerializedName

data class TestDocumentsItem(

	@SerializedName("documents")
	var documents: List<DocumentsItem>? = null,

	@SerializedName("test_code")
	var testCode: String? = null,

	@SerializedName("test_id")
	var testId: String? = null
)
