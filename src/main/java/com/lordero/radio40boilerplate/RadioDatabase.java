/*
 * Singleton SQLite store for the station catalogue and the favourites, built on BaseDatabase's
 * create, insert, update and count helpers. The radio table holds one row per station, including a
 * favourite column. The separate favourite table holds only stream URLs. isFavourite and
 * getFavouriteUrls read that table, while setFavourite writes the column. loadStations rebuilds
 * the full station list and a distinct category list in one pass.
 */
package com.lordero.radio40boilerplate;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class RadioDatabase extends BaseDatabase {
    
	public final static String TAG = RadioDatabase.class.getSimpleName();
	
	private static RadioDatabase instance = null;

    /**
     * Lazily creates one shared instance from the first context passed; later contexts are
     * ignored.
     */
    public static RadioDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new RadioDatabase(context, true);
        }
        return instance;
    }
    
    protected RadioDatabase(Context context, boolean auto) {
    	super(context, auto);
    }
    
    @Override
	protected String[] getCreateStatements() {
		return new String[] { 
		createTable("radio", new Column(RadioDatabase.this, "name", 
			"TEXT NOT NULL"),
			new Column(RadioDatabase.this, "stream_url", "TEXT NOT NULL"),
			new Column(RadioDatabase.this, "logo_url", "TEXT NOT NULL"),
			new Column(RadioDatabase.this, "category", "TEXT NOT NULL"),
			new Column(RadioDatabase.this, "type", "INTEGER DEFAULT 0"),
			new Column(RadioDatabase.this, "favourite", "INTEGER DEFAULT 0")),
			
		createTable("favourite", new Column(RadioDatabase.this, "stream_url", "TEXT PRIMARY KEY NOT NULL"))
		};
	}

	@Override
	protected String[] getTableNames() {
		return new String[] {"radio", "favourite"};
	}

	@Override
	public String getDatabaseName() {
		return "radio.db";
	}

	@Override
	public int getVersion() {
		return 1;
	}
	
	public void addFavourite(String url){
		insert("favourite", new String[] {"stream_url"},
				new Object[]{url});
	}
	
	/**
	 * Updates the favourite column on every radio row with this URL and returns update's result.
	 */
	public int setFavourite(String url, int iValue){
		return update("radio", new String[] {"favourite"}, 
				new Object[]{iValue}, "stream_url=?", new String[]{url});
	}
	
	public boolean isFavourite(String url){
		try{
			// Counts matching favourite rows; any exception is printed and the method falls back
			// to false.
			int iCount = count("favourite", "stream_url=?", new String[]{url});
			if(iCount > 0){
				return true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return false;
	}
	
	public boolean hasStations(){
		try{
			// Counts all radio rows with no filter; an error also yields false.
			int iCount = count("radio", null, null);
			if(iCount > 0){
				return true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return false;
	}
	
	public ArrayList<String> getFavouriteUrls(){
		Cursor cursor = null;
		ArrayList<String> stationUrls = new ArrayList<>();

		try {
			cursor = database.query("favourite", new String[]{ 
					"stream_url"},
					null, null, null, null, null);

			// moveToFirst is false on an empty table, which leaves an empty list; a query error
			// returns whatever was collected before it.
			if (cursor.moveToFirst()) {
				do {
					stationUrls.add(cursor.getString(0));

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally { 
			if (cursor != null) {
				cursor.close();
			}
		}
		return stationUrls;
	}
	
	public int insertStations(List<Station> stations) {
		int iCount = 0;
		// Inserts one row per station; the return value is that of the last insert, or 0 for an
		// empty list.
		for(Station station: stations){
			iCount = insert("radio",
				new String[]{"name", "stream_url", "logo_url", "category", "type", "favourite"},
				new Object[]{station.name, station.url, station.logo, station.category, station.type, station.favourite});
		}
		
		return iCount;
	}
	
	public StationList loadStations(){
		StationList stationList = new StationList();
		
		// Others is always the first category, even when no stations are stored.
		stationList.categories.add("Others");
		
		Cursor cursor = null;

		try {
			cursor = database.query("radio", new String[]{ 
					"name", "stream_url", "logo_url", "category", "type", "favourite"},
					null, null, null, null, null);

			if (cursor.moveToFirst()) {
				do {
					Station station = new Station();
					// Indexes follow the projection order above, so the column order here and
					// there must match.
					station.name = cursor.getString(0);
					station.url = cursor.getString(1);
					station.logo = cursor.getString(2);
					station.category = cursor.getString(3);
					station.type = cursor.getInt(4);
					station.favourite = cursor.getInt(5);
					
					stationList.stations.add(station);
					
					// Categories keep first-seen order without duplicates; a station already
					// tagged Others adds nothing new.
					if(!stationList.categories.contains(station.category))
						stationList.categories.add(station.category);
				
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally { 
			if (cursor != null) {
				cursor.close();
			}
		}
		return stationList;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Don't forget to call the super with each onCreate
		super.onCreate(db);
	}

}
