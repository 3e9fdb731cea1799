/*
 * Static helpers for the app's shared preferences, a connectivity check, a cache age check and a
 * blocking HTTP GET that returns the body text. Each setter writes one key and commits
 * synchronously. Each getter returns a fixed default for a missing key. isCacheStale reads the
 * millisecond timestamp under last_update_radio through getPrefLong.
 */
package com.lordero.radio40boilerplate;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Every pref lives in "MyPrefsFile" in private mode, so all keys share one namespace.
 */
public class Prefs {
	
	public static void setPrefString(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"MyPrefsFile", Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit() writes synchronously and blocks the calling thread until it is done.
		editor.commit();
	}

	public static String getPrefString(Context context, String key) {
		SharedPreferences pref = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

		// A missing key returns null, unlike the 0 or false of the other getters.
		return pref.getString(key, null);
	}

	public static void setPrefInt(Context context, String key, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"MyPrefsFile", Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static int getPrefInt(Context context, String key) {
		SharedPreferences pref = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

		return pref.getInt(key, 0);
	}

	public static void setPrefLong(Context context, String key, long value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"MyPrefsFile", Context.MODE_PRIVATE).edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static long getPrefLong(Context context, String key) {
		SharedPreferences pref = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

		return pref.getLong(key, 0);
	}

	public static void setPrefBoolean(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"MyPrefsFile", Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getPrefBoolean(Context context, String key) {
		SharedPreferences pref = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		return pref.getBoolean(key, false);
	}

	public static long now() {
		return System.currentTimeMillis();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = cm.getActiveNetworkInfo();

		// No active network yields null and so false; a network that exists but is not connected
		// also returns false.
		return networkInfo != null && networkInfo.isConnected();
	}
	
	public static boolean isCacheStale(Context context){
		// Whole hours since the last update, truncated. An unset timestamp reads as 0, so the age
		// is measured from the epoch and the cache counts as stale.
		int hoursDiff = (int)((Prefs.now() - Prefs.getPrefLong(context, 
				"last_update_radio"))/1000/3600);
		
		// The limit is strictly more than 72 hours: 72h59m truncates to 72 and is still fresh,
		// while 73h is stale.
		if(hoursDiff > 72){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Blocking GET with 60-second connect and read timeouts, so Android forbids running it on the
	 * main thread.
	 */
	public static String fetchText(String apiUrl) {

		HttpURLConnection urlConnection = null;

		String responseString = null;

		try {
			URL url = new URL(apiUrl);

			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setRequestProperty("content-type",
					"application/json;  charset=utf-8");
			urlConnection.setUseCaches(false);
			urlConnection.setAllowUserInteraction(false);

			urlConnection.setConnectTimeout(60000);
			urlConnection.setReadTimeout(60000);
			urlConnection.connect();

			switch (urlConnection.getResponseCode()) {

			// Only 200 and 201 read a body; any other status returns null.
			case HttpURLConnection.HTTP_OK:
			case HttpURLConnection.HTTP_CREATED:

				BufferedReader in = new BufferedReader(new InputStreamReader(
						urlConnection.getInputStream(), "UTF-8"));

				StringBuilder sb = new StringBuilder();
				String tmpString = "";

				// readLine strips line terminators, so each line is joined again with \n, which
				// leaves a trailing newline on a non-empty body.
				while ((tmpString = in.readLine()) != null) {
					sb.append(tmpString).append("\n");
				}

				in.close();

				responseString = sb.toString();

				break;
			default:
				// Returning here still runs the finally block, so the connection is disconnected.
				return null;
			}

		} catch (MalformedURLException e) {

			// URL is invalid

			return null;

		} catch (IOException e) {

			// data retrieval or conn error

			return null;

		} catch (Exception e) {

			// other error

			return null;

		} finally {

			// Runs on every path, including early returns; a failing disconnect is ignored.
			if (urlConnection != null) {
				try {
					urlConnection.disconnect();
				} catch (Exception e) {
				}
			}
		}

		return responseString;
	}
}
