/*
 * Parses the order list reply into OrderItem rows and a list of status filter entries. On errno
 * "0" parse first builds one OrderStatusDicItem per StatusDic element, then one OrderItem per
 * Orders element with its nested Goods turned into OrderGoods. Both arrays and each order's Goods
 * must be present, or getJSONArray throws JSONException. Any other errno returns an OrderList with
 * empty lists and count 0.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单聚合
 */

public class OrderList extends Entity {
	/**
	 * Both lists start empty so a failed parse still returns usable empty lists.
	 */
	private List items = new ArrayList();
	private List statusDics = new ArrayList();
	private int count;
	
	public static OrderList parse(String jsonString) throws JSONException {
		JSONObject jsonObject = new JSONObject(jsonString);
		OrderList retList;
		if (jsonObject.optString("errno").equals("0")) {
			retList = new OrderList();
			List orderlist = new ArrayList();
			List statusDics = new ArrayList();
			JSONArray ordersArray = jsonObject.getJSONArray("Orders");
			JSONArray statusDicsArray = jsonObject.getJSONArray("StatusDic");
			
			for (int i = 0; i < statusDicsArray.length(); i++) {
				JSONObject statusDicObject = (JSONObject) statusDicsArray.opt(i);
				OrderStatusDicItem item = new OrderStatusDicItem();
				item.setStatusKey(statusDicObject.optString("Key"));
				item.setValue(statusDicObject.optString("Value"));
				// The first entry gets an empty index and later ones their position as text, so
				// three entries give "", "1", "2".
				item.setIndex(i == 0 ? "" : i + "");
				// An entry with a non-empty Key whose Value is not 全部 becomes a filter; an empty
				// Key or a Value of 全部 marks it as the all entry instead.
				if (!("".equals(statusDicObject.optString("Key")))
						&& statusDicObject.optString("Key") != null
						&& !"全部".equals(statusDicObject.optString("Value"))) {
					item.setAll(false);
					item.setFilter(true);
				} else {
					item.setAll(true);
					item.setFilter(false);
				}
				statusDics.add(item);
			}
			
			for (int i = 0; i < ordersArray.length(); i++) {
				JSONObject ordersObject = (JSONObject) ordersArray.opt(i);
				// A fresh list per order, so goods never carry over from one order to the next.
				List items = new ArrayList();
				OrderItem item = new OrderItem();
				item.setOrderCode(ordersObject.optString("OrderCode"));
				item.setOrderNo(ordersObject.optString("OrderNo"));
				item.setCreateTime(ordersObject.optString("CreateTime"));
				item.setOrderMoney(ordersObject.optString("OrderMoney"));
				item.setOrderStatus(ordersObject.optString("OrderStatus"));
				item.setOrderStatusCode(ordersObject.optString("OrderStatusCode"));
				item.setOrderType(ordersObject.optString("OrderType"));
				item.setCancelTime(ordersObject.optString("CancelTime"));
				item.setPaidMoney(ordersObject.optString("PaidMoney"));
				item.setPayMoney(ordersObject.optString("PayMoney"));
				item.setPayTime(ordersObject.optString("PayTime"));
				item.setRemainingTime(ordersObject.optString("RemainingTime"));
				item.setTimeSpan(ordersObject.optString("TimeSpan"));
				JSONArray goodsArray = ordersObject.getJSONArray("Goods");
				for (int j = 0; j < goodsArray.length(); j++) {
					JSONObject goodsObject = (JSONObject) goodsArray.opt(j);
					OrderGoods goods = new OrderGoods();
					goods.setCode(goodsObject.optString("Code"));
					goods.setImgUrl(goodsObject.optString("ImgUrl"));
					goods.setPrice(goodsObject.optString("Price"));
					goods.setTitle(goodsObject.optString("Title"));
					items.add(goods);
				}
				item.setGoods(items);
				orderlist.add(item);
			}
			
			// count is the number of Orders elements, which equals the size of items since every
			// element is added.
			retList.setCount(ordersArray.length());
			retList.setItems(orderlist);
			retList.setStatusDics(statusDics);
		} else {
			retList = new OrderList();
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



	public List getStatusDics() {
		return statusDics;
	}



	public void setStatusDics(List statusDics) {
		this.statusDics = statusDics;
	}



	public int getCount() {
		return count;
	}

}
