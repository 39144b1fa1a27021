/*
 * Parses an account reply into balance figures and a list of MyAccountItem rows. fromJson checks
 * errno, copies Frozen and MaybeMoney from the top level, then maps each element of the data array
 * and records how many there were.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAccountList extends Entity {
	private String maybeMoney;
	private String frozen;
	private int count;
	private List items = new ArrayList();

	public static MyAccountList fromJson(String jsonStr) throws JSONException {
		MyAccountList bill = new MyAccountList();
		JSONObject jsonObj = new JSONObject(jsonStr);
		String errno = jsonObj.optString("errno");
		// When errno is not "0", the result has null balances, an empty list and count 0.
		if (!errno.equals("0")) {
			return bill;
		}
		MyAccountList top = new MyAccountList();
		List tops = new ArrayList();
		// Balances are read before the data check, so a reply without data still yields Frozen and
		// MaybeMoney, with "" for either missing key.
		top.setFrozen(jsonObj.optString("Frozen"));
		top.setMaybeMoney(jsonObj.optString("MaybeMoney"));
		if (jsonObj.has("data")) {
			JSONArray items = jsonObj.getJSONArray("data");
			for (int i = 0; i < items.length(); i++) {
				JSONObject jobj = (JSONObject) items.opt(i);
				MyAccountItem item = new MyAccountItem();
				item.setAuditTime(jobj.optString("AuditTime"));
				item.setBillType(jobj.optString("BillType"));
				item.setDirection(jobj.optString("Direction"));
				item.setBillCode(jobj.optString("BillCode"));
				item.setOperMoney(jobj.optString("OperMoney"));
				item.setMoneyType(jobj.optString("MoneyType"));
				item.setReceiveNickName(jobj.optString("ReceiveNickName"));
				item.setRemark(jobj.optString("Remark"));
				tops.add(item);
			}
			// Count comes from the JSON array length, which matches the list size because every
			// element is added.
			top.setCount(items.length());
			top.setItems(tops);
		}

		return top;

	}

	public String getMaybeMoney() {
		return maybeMoney;
	}

	public void setCount(int i) {
		count = i;
	}

	public void setMaybeMoney(String maybeMoney) {
		this.maybeMoney = maybeMoney;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public String getFrozen() {
		return frozen;
	}

	public void setFrozen(String frozen) {
		this.frozen = frozen;
	}

	public List getItems() {
		return items;
	}

	public int getCount() {
		return count;
	}
}
