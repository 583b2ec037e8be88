/*
 * Holds one order document's path, notes and name; the fields are read-only, so each change needs
 * a new instance.
 */
package com.peldevex.phlebo.network.request.orderHistory.uploadDocuments

import com.google.gson.annotations.SerializedName

data class OrderDocumentsItem(

	@field:SerializedName("path")
	val path: String? = null,

	@field:SerializedName("notes")
	val notes: String? = null,

	@field:SerializedName("name")
	val name: String? = null
)
