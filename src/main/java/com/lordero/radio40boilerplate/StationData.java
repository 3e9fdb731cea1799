/*
 * Station fields without Gson names or a favourite flag.
 */
package com.lordero.radio40boilerplate;

public class StationData {
	String name = "";
	String logo = "";
	String url = "";
	String category = "";
	
	int type;
	
	public StationData(){
		super();
		
		type = 0;
	}
}
