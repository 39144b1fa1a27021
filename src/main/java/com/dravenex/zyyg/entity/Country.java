/*
 * Parses a country list from JSON into Country objects that hold a name and a code. parseList
 * returns null when errno is not "0" and an empty list when the TypeInfo array is absent.
 * Otherwise it returns one Country per array element, in array order.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dravenex.zyyg.uistview.PinyinConverter;

public class Country extends Entity {

	private String name;
	private String code;

	public static List parseList(String jsonStr) throws JSONException {
		List list = null;
		JSONObject jsonObj = new JSONObject(jsonStr);
		String errno = jsonObj.optString("errno");
		if (!errno.equals("0")) {
			return list;
		}
		list = new ArrayList();
		if (jsonObj.has("TypeInfo")) {
			JSONArray items = jsonObj.getJSONArray("TypeInfo");
			PinyinConverter.prepare();
			for (int i = 0; i < items.length(); i++) {
				Country country = new Country();
				// Each element must be a JSON object; otherwise the cast fails with
				// ClassCastException.
				JSONObject jobj = (JSONObject) items.opt(i);
				country.setName(jobj.optString("Name"));
				country.setCode(jobj.optString("Code"));
				list.add(country);

			}
		}
		return list;

	}

	public String getName() {
		return name;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

}
