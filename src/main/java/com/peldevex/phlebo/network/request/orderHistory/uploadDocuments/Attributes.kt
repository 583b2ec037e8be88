/*
 * Groups order-level and test-level document lists, and Gson's default serialization leaves out a
 * list that is null.
 */
package com.peldevex.phlebo.network.request.orderHistory.uploadDocuments

import com.google.gson.annotations.SerializedName

data class Attributes(

	@field:SerializedName("order_documents")
	var orderDocuments: List<OrderDocumentsItem>? = null,

	@field:SerializedName("test_documents")
	var testDocuments: List<TestDocumentsItem>? = null
)
