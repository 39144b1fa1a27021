/*
 * Builds filter options from JSON as an ordered list of group titles and a map from each title to
 * its SelectItem options. fromJson stores a fixed status group under the key "交易状态" with codes "1"
 * to "4". It then adds one group per SearchItems element, each led by an option whose code is "".
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainSelectData extends Entity {
	private List titles;
	private HashMap itemsByTitle;

	public static MainSelectData fromJson(String jsonStr) throws JSONException {
		MainSelectData auction = null;
		JSONObject jsonObj = new JSONObject(jsonStr);
		String errno = jsonObj.optString("errno");
		// Returns null when errno is not "0". When SearchItems is missing, the object is returned
		// with both titles and the map left null.
		if (!errno.equals("0")) {
			return auction;
		}
		auction = new MainSelectData();
		HashMap itemsByTitle = new HashMap();
		List titles = new ArrayList();
		if (jsonObj.has("SearchItems")) {
			JSONArray items = jsonObj.getJSONArray("SearchItems");
			List subList = new ArrayList();
			SelectItem all = new SelectItem();
			all.setCode("1");
			all.setName("全部");
			subList.add(all);

			SelectItem selling = new SelectItem();
			selling.setCode("2");
			selling.setName("正在进行");
			subList.add(selling);

			SelectItem future = new SelectItem();
			future.setCode("3");
			future.setName("即将开始");
			subList.add(future);

			SelectItem close = new SelectItem();
			close.setCode("4");
			close.setName("已结束");
			subList.add(close);

			// This group is stored in the map only, so titles lists just the SearchItems groups.
			itemsByTitle.put("交易状态", subList);
			for (int i = 0; i < items.length(); i++) {
				JSONObject jobj = (JSONObject) items.opt(i);
				titles.add(jobj.optString("Title"));
				JSONArray subItems = jobj.getJSONArray("TypeInfo");
				List typeInfo = new ArrayList();
				SelectItem groupAll = new SelectItem();
				// Each group starts with this option, whose code is "", ahead of the server's
				// TypeInfo entries. A repeated Title adds a second titles entry but overwrites the
				// earlier map value.
				groupAll.setCode("");
				groupAll.setName("全部");
				typeInfo.add(groupAll);
				for (int j = 0; j < subItems.length(); j++) {
					JSONObject subObj = (JSONObject) subItems.opt(j);
					SelectItem subItem = new SelectItem();
					subItem.setCode(subObj.optString("Code"));
					subItem.setName(subObj.optString("Name"));
					typeInfo.add(subItem);
				}
				itemsByTitle.put(jobj.optString("Title"), typeInfo);
			}
			auction.setTitles(titles);
			auction.setItemsByTitle(itemsByTitle);
		}
		return auction;

	}

	public List getTitles() {
		return titles;
	}

	public void setItemsByTitle(HashMap map) {
		itemsByTitle = map;
	}

	public void setTitles(List list) {
		titles = list;
	}

	public HashMap getItemsByTitle() {
		return itemsByTitle;
	}
}
