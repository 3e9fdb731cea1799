/*
 * Result of loadStations: all stations plus their distinct categories, both starting empty.
 */
package com.lordero.radio40boilerplate;

import java.util.ArrayList;

public class StationList {
	ArrayList<Station> stations;
	ArrayList<String> categories;
	
	public StationList(){
		super();
		
		stations = new ArrayList<>();
		categories = new ArrayList<>();
	}
}
