/*
 * Renders stations as grid or list rows, reusing row views through a RowViewHolder stored in each
 * view's tag. A row is highlighted when its name and URL both match the station_name and
 * station_url prefs. Logos load through Picasso. In grid mode the name stays visible until
 * LogoLoadCallback reports a loaded logo.
 */
package com.lordero.radio40boilerplate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.radiouniversal.usa.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RadioListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private ArrayList<Station> stations = new ArrayList<>();
	private Context context;
	private int layoutMode;// 0 - grid, 1 - list
	
	public RadioListAdapter(Context context, ArrayList<Station> stations, int layoutMode){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.layoutMode = layoutMode;
		// A null list keeps the empty list created at the field.
		if (stations != null) {
			this.stations = stations;
		}
	}
	
	public Station getStation(int iPosition){
		return stations.get(iPosition);
	}
	
	public void clear(){
		if (stations != null) {
			stations.clear();
			stations = null;
		}
	}
	
	/**
	 * Mode 1 replaces the list; any other mode keeps the current list and only refreshes the
	 * views. A null list does nothing.
	 */
	public void updateStations(ArrayList<Station> updateList, int iMode){
		if(updateList != null){
			if(iMode == 1){
				stations = updateList;
			}
			notifyDataSetChanged();
		}
	}
	
	public ArrayList<Station> getStations(){
		return stations;
	}

	public int getCount() {		
		return stations.size();
	}

	public Object getItem(int iPosition) {
		return getStation(iPosition);
	}

	public long getItemId(int iPosition) {
		return iPosition;
	}

	public View getView(int iPosition, View cachedView, ViewGroup parent) {
		View view;		
		RowViewHolder holder;
		// A new view is inflated for the current layoutMode, and its views are looked up once; a
		// recycled view gets its holder back from the tag.
		if(cachedView == null){
			if(layoutMode == 0){
				view = inflater.inflate(R.layout.view_radio_row, null);
			}else{
				view = inflater.inflate(R.layout.view_radio_row_list, null);
			}
			
			holder = new RowViewHolder(this);
			
			holder.layoutRow = (RelativeLayout) view.findViewById(R.id.layout_row);
			holder.logoView = (ImageViewSquare) view.findViewById(R.id.img_logo);
			holder.nameView = (TextView) view.findViewById(R.id.txt_name);
			holder.categoryView = (TextView) view.findViewById(R.id.txt_category);
			
			view.setTag(holder);
		}else{
			view = cachedView;
			holder = (RowViewHolder)view.getTag();
		}
		
		Station station = stations.get(iPosition);
		
		// Read from prefs on every row bind; a missing pref is null, so no row matches.
		String currentName = Prefs.getPrefString(MyApplication.getAppContext(), "station_name");
		String currentUrl = Prefs.getPrefString(MyApplication.getAppContext(), "station_url");
		
		if(station.name.equals(currentName) && station.url.equals(currentUrl)){
			if(layoutMode == 0){
				holder.layoutRow.setBackgroundResource(R.drawable.btn_green);
			}else{
				holder.layoutRow.setBackgroundResource(R.drawable.btn_green_list);
			}
		}else{
			if(layoutMode == 0){
				holder.layoutRow.setBackgroundResource(R.drawable.btn_black);
			}else{
				holder.layoutRow.setBackgroundResource(R.drawable.btn_black_list);
			}
		}
		
		if(layoutMode == 0){
			holder.nameView.setText(station.name);			
			// In grid mode both visibilities are set on each bind, so a recycled row drops the
			// last station's state; a whitespace-only logo URL counts as empty.
			if(!station.logo.trim().equals("")){		
			   holder.logoView.setVisibility(View.INVISIBLE);
			   holder.nameView.setVisibility(View.VISIBLE);
			   // skipMemoryCache bypasses Picasso's memory cache for each logo, and the callback
			   // swaps logo and name when loading ends.
			   Picasso.with(context).load(station.logo).noPlaceholder().skipMemoryCache()
			     .into(holder.logoView, new LogoLoadCallback(this, holder));
			}else{
				holder.nameView.setVisibility(View.VISIBLE);
				holder.logoView.setVisibility(View.INVISIBLE);
			}
		}else{			   
			holder.nameView.setText(station.name);
			// Only the list layout sets the category text.
			holder.categoryView.setText(station.category);
			if(!station.logo.trim().equals("")){		
			   holder.logoView.setVisibility(View.VISIBLE);
			   Picasso.with(context).load(station.logo).noPlaceholder().skipMemoryCache()
			     .into(holder.logoView);
			}else{
				holder.logoView.setVisibility(View.INVISIBLE);
			}
		}
		
		return view;
	}
}
