/*
 * Turns a JSON reply into a list of BiddingThemeItem objects plus their count. fromJson checks
 * errno first, then maps each object of the data array field by field, passing StartTime and
 * StopTime through DateParser. Callers read the result through getItems and getCount.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dravenex.zyyg.utils.DateParser;

public class BiddingThemeList extends Entity {

	private int count;
	private List items = new ArrayList();

	public static BiddingThemeList fromJson(String jsonStr) throws JSONException {
		BiddingThemeList themes = new BiddingThemeList();
		JSONObject jsonObj = new JSONObject(jsonStr);
		String errno = jsonObj.optString("errno");
		// Any errno other than "0", including a missing one that optString turns into "", yields
		// an empty list with count 0.
		if (!errno.equals("0")) {
			return themes;
		}
		BiddingThemeList top = new BiddingThemeList();
		List tops = new ArrayList();
		// Without a data array, the returned object keeps its default empty list and count 0.
		if (jsonObj.has("data")) {
			JSONArray items = jsonObj.getJSONArray("data");
			for (int i = 0; i < items.length(); i++) {
				JSONObject jobj = (JSONObject) items.opt(i);
				BiddingThemeItem item = new BiddingThemeItem();
				item.setAuctionCode(jobj.optString("AUCTIONCODE"));
				item.setAuctionName(jobj.optString("AUCTIONNAME"));
				item.setState(jobj.optString("State"));
				item.setDate(jobj.optString("Date"));
				item.setStartTime(DateParser.parse(jobj.optString("StartTime")));
				item.setStopTime(DateParser.parse(jobj.optString("StopTime")));
				item.setImage(jobj.optString("Image"));
				tops.add(item);
			}
			top.setItems(tops);
			top.setCount(tops.size());
		}

		return top;

	}

	public List getItems() {
		return items;
	}

	public void setCount(int i) {
		count = i;
	}

	public void setItems(List list) {
		items = list;
	}

	public int getCount() {
		return count;
	}
}
