/*
 * Parses cart JSON into CartItem objects and turns a delete reply into a status message. fromJson
 * maps each object of the data array to a CartItem, while parseDeleteMessage looks only at errno.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartList extends Entity {
	private List items = new ArrayList();

	public static CartList fromJson(String jsonStr) throws JSONException {
		CartList cart = new CartList();
		JSONObject jsonObj = new JSONObject(jsonStr);
		String errno = jsonObj.optString("errno");
		// A non-"0" errno returns an empty cart rather than throwing, so callers cannot tell an
		// error from an empty cart by the list alone.
		if (!errno.equals("0")) {
			return cart;
		}
		CartList top = new CartList();
		List tops = new ArrayList();
		if (jsonObj.has("data")) {
			JSONArray items = jsonObj.getJSONArray("data");
			for (int i = 0; i < items.length(); i++) {
				JSONObject jobj = (JSONObject) items.opt(i);
				CartItem item = new CartItem();
				item.setProductId(jobj.optString("product_id"));
				item.setImageUrl(jobj.optString("ImageUrl"));
				item.setSize(jobj.optString("size"));
				item.setTitle(jobj.optString("Title"));
				item.setCount(jobj.optString("Count"));
				item.setNum(jobj.optString("Num"));
				item.setMoney(jobj.optString("Money"));
				item.setIsValid(jobj.optString("isValid"));
				item.setGoodsName(jobj.optString("GoodsName"));
				tops.add(item);
			}
			top.setItems(tops);
		}

		return top;

	}

	/**
	 * Returns a fixed success text when errno is "0" and an empty string otherwise. Malformed JSON
	 * still throws JSONException from the JSONObject constructor.
	 */
	public static String parseDeleteMessage(String jsonStr)
			throws JSONException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		String errno = jsonObj.optString("errno");
		if (!errno.equals("0")) {
			return "";
		}
		return "商品删除成功！";

	}

	public List getItems() {
		return items;
	}

	public void setItems(List list) {
		items = list;
	}
}
