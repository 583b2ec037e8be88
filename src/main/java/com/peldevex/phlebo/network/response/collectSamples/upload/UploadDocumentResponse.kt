/*
 * Gson model of the document upload reply, holding a status, a message and a nullable list of
 * DocumentItem entries.
 */
package com.peldevex.phlebo.network.response.collectSamples.upload

import com.google.gson.annotations.SerializedName

data class UploadDocumentResponse(

    @field:SerializedName("data")
	val data: List<DocumentItem>? = null,

    @field:SerializedName("message")
	val message: String? = null,

    @field:SerializedName("status")
	val status: Int? = null,
)
