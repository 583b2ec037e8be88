/*
 * Wraps the list of material items that Gson maps under the JSON key attributes; by Gson's
 * default, a null list is left out of the output.
 */
package com.peldevex.phlebo.network.request.materialNewRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaterialNewRequest {

	@SerializedName("attributes")
	private List<AttributesItem> attributes;

	public List<AttributesItem> getAttributes(){
		return attributes;
	}

	public void setAttributes(List<AttributesItem> attributes) {
		this.attributes = attributes;
	}

	@Override
 	public String toString(){
		return 
			"MaterialNewRequest{" + 
			"attributes = '" + attributes + '\'' + 
			"}";
		}
}
