package com.lordero.radio40boilerplate;

import unnamed.aov;

/**
 * Fields default to "" so string calls in the adapter do not meet null for stations built here.
 */
public class Station{
	@aov(a = "name")
	public String name = "";
	@aov(a = "logo")
	public String logo = "";
	@aov(a = "url")
	public String url = "";
	@aov(a = "category")
	public String category = "";
	
	public int favourite;
	public int type;
	
	public Station(){
		super();
		
		type = 0;
	}
}
