/*
 * Holds one material line of a material request, mapped by Gson annotations to the JSON keys
 * count, materail_name and material_quantity; the quantity is kept as a string while count is an
 * int.
 */
package com.peldevex.phlebo.network.request.materialNewRequest;

import com.google.gson.annotations.SerializedName;

public class AttributesItem{

	@SerializedName("count")
	private int count;

	@SerializedName("materail_name")
	private String materailName;

	@SerializedName("material_quantity")
	private String materialQuantity;

	public int getCount(){
		return count;
	}

	public String getMaterailName(){
		return materailName;
	}

	public String getMaterialQuantity(){
		return materialQuantity;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setMaterailName(String materailName) {
		this.materailName = materailName;
	}

	public void setMaterialQuantity(String materialQuantity) {
		this.materialQuantity = materialQuantity;
	}

	/**
	 * Lists the fields under their JSON key names, quoting count like the strings.
	 */
	@Override
 	public String toString(){
		return 
			"AttributesItem{" + 
			"materail_name = '" + materailName + '\'' + 
			",count = '" + count + '\'' + 
			",material_quantity = '" + materialQuantity + '\'' + 
			"}";
		}
}
