/*
 * Wraps the drop-creation fields under a top-level "attributes" JSON key.
 */
package com.peldevex.phlebo.network.request.drop.create

import com.google.gson.annotations.SerializedName

data class CreateDropRequest(

	@field:SerializedName("attributes")
	val attributes: CreateDropAttributes? = null
)
