/*
 * Keeps game save values as a map of string keys to integers and converts it to and from JSON
 * bytes. setValues fills keys data0 to data5, loadJson replaces the map with the object's entries,
 * and toBytes writes the map back as JSON text.
 */
package com.ralvevia.onetouchdrawing.gameservice;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveData {

	private Map data = new HashMap();

	
	public SaveData() {
	}

	/**
	 * A null array leaves the map empty; other bytes decode with the platform default charset.
	 */
	public SaveData(byte[] b) {
		if (b != null) {
			loadJson(new String(b));
		}
	}

	public void setValues(int starCoins, int pencil, int color, int cash, int trophies, int maxColors){
		
		data.put("data0", starCoins);
		data.put("data1", pencil);
		data.put("data2", color);
		data.put("data3", cash);
		data.put("data4", trophies);
		data.put("data5", maxColors);
	}
	
	public void loadJson(String json) {
		// Clearing first means a null or blank string leaves an empty map, not earlier values.
		clear();

		if (json == null || json.trim().equals("")) {
			return;
		}

		try {
			JSONObject obj = new JSONObject(json);
			Iterator i = obj.keys();
			String key;
			while (i.hasNext()) {
				key = (String) i.next();
				data.put(key, obj.getInt(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw new RuntimeException(
					"Save data has a syntax error: " + json, e);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			throw new RuntimeException(
					"Save data has an invalid number in it: " + json, e);
		}
	}

	public byte[] toBytes() {
		return this.toString().getBytes();
	}

	
	public SaveData copy() {
		SaveData c = new SaveData();
		// Entries go into a fresh map, so adding or removing keys in the copy leaves this instance
		// untouched.
		for (Object key : data.keySet()) {
			c.getData().put(key, data.get(key));
		}
		return c;
	}

	public void clear() {
		data.clear();
	}

	@Override
	public Object clone() {
		return this.copy();
	}

	public Map getData() {
		return data;
	}

	@Override
	public String toString() {
		try {
			JSONObject obj = new JSONObject();
			for (Object key : data.keySet()) {
				obj.put((String) key, data.get(key));
			}
			return obj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			throw new RuntimeException(
					"Error converting save data to JSON.", e);
		}
	}
	
	
}
