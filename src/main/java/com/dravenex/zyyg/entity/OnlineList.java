/*
 * Turns a server reply into a list of OnlineItem goods plus their count. parse fills the list only
 * when errno is "0" and a Goods array is present; every other reply yields an empty list with
 * count 0, so callers never receive null.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线拍卖列表
 */
public class OnlineList extends Entity {
	/**
	 * Starts as an empty list so a failed or empty parse still returns a usable object; on success
	 * parse replaces it with a list of OnlineItem.
	 */
	private List items = new ArrayList();
	private int count;
	
	/**
	 * 解析 服务器传回的json字符串
	 * @throws JSONException 
	 */
	public static OnlineList parse(String jsonString) throws JSONException {
		JSONObject jsonObj = new JSONObject(jsonString);
		OnlineList retList;
		// optString gives an empty string when errno is absent, so a reply without errno also
		// takes the failure branch.
		String errNo = jsonObj.optString("errno");
		if (!errNo.equals("0")){
			// 失败
			retList = new OnlineList();
		} else {
			// 成功
			retList = new OnlineList();
			// A Goods value of JSON null reads back from optString as the text null, so this check
			// keeps getJSONArray from throwing on it; a Goods value that is not an array still
			// throws JSONException.
			if(jsonObj.has("Goods") && !"null".equals(jsonObj.optString("Goods"))){
				JSONArray goodsArray = jsonObj.getJSONArray("Goods");
				// 新建列表
				List list = new ArrayList();
				for (int i = 0; i < goodsArray.length(); i++) {
					JSONObject goodsObj = (JSONObject) goodsArray.opt(i);
					OnlineItem item = new OnlineItem();
					item.setActionCode(goodsObj.optString("ActionCode"));
					item.setArtName(goodsObj.optString("ArtName"));
					item.setGoodsCode(goodsObj.optString("GoodsCode"));
					item.setGoodsName(goodsObj.optString("GoodsName"));
					item.setImgUrl(goodsObj.optString("ImgUrl"));
					item.setBiddingNum(goodsObj.optString("BiddingNum"));
					item.setEndDate(goodsObj.optString("EndDate"));
					item.setActionName(goodsObj.optString("ActionName"));
					item.setPrice(goodsObj.optString("Price"));
					item.setStartDate(goodsObj.optString("StartDate"));
					item.setStatus(goodsObj.optString("Status"));
					item.setActionCode(goodsObj.optString("ActionCode"));
					item.setRemainingTime(goodsObj.optString("RemainingTime"));
					list.add(item);
				}
				retList.setItems(list);
				retList.setCount(list.size());
			}
		}
		return retList;
	}

	public List getItems() {
		return items;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setItems(List items) {
		this.items = items;
	}
	public int getCount() {
		return count;
	}
}
