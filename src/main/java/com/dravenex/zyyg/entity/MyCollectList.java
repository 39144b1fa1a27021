/*
 * Parses a collected-items reply into MyCollectItem objects and a count. fromJson gates on errno,
 * then maps each object of the optional data array field by field. The count is kept in a field,
 * and getItems returns the list.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectList extends Entity {
	private int count;
	private List items = new ArrayList();

	public static MyCollectList fromJson(String jsonStr) throws JSONException {
		MyCollectList collect = new MyCollectList();
		JSONObject jsonObj = new JSONObject(jsonStr);
		String errno = jsonObj.optString("errno");
		// A non-"0" errno returns an empty list with count 0 instead of throwing.
		if (!errno.equals("0")) {
			return collect;
		}
		MyCollectList top = new MyCollectList();
		List tops = new ArrayList();
		if (jsonObj.has("data")) {
			JSONArray items = jsonObj.getJSONArray("data");
			for (int i = 0; i < items.length(); i++) {
				JSONObject jobj = (JSONObject) items.opt(i);
				MyCollectItem item = new MyCollectItem();
				item.setImageUrl(jobj.optString("ImageUrl"));
				item.setAuctionCode(jobj.optString("AuctionCode"));
				item.setGoodsCode(jobj.optString("GoodsCode"));
				item.setCollectCode(jobj.optString("CollectCode"));
				item.setGoodsName(jobj.optString("GoodsName"));
				item.setArtName(jobj.optString("ArtName"));
				item.setSaleChannel(jobj.optString("SaleChannel"));
				item.setCreateTime(jobj.optString("CreateTime"));
				item.setUpShelfTime(jobj.optString("UpShelfTime"));
				item.setNstatus(jobj.optString("Nstatus"));
				tops.add(item);
			}
			// Set from the JSON array length, which equals the list size because each element
			// becomes one item. Without data, the count stays 0.
			top.setCount(items.length());
			top.setItems(tops);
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
}
