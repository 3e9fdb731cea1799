/*
 * Station record read by Gson; missing JSON keys leave the strings empty rather than null.
 */
package com.lordero.radio40boilerplate;

import com.google.gson.annotations.SerializedName;

public class Station{
	@SerializedName("name")
	public String name = "";
	@SerializedName("logo")
	public String logo = "";
	@SerializedName("url")
	public String url = "";
	@SerializedName("category")
	public String category = "";
	
	public int favourite;
	public int type;
	
	public Station(){
		super();
		
		type = 0;
	}
}
