/*
 * Parses a deposit response into a list of PromiseMoneyItem objects, their count and the Frozen
 * header text. parse returns a fresh empty instance when errno's string form is not 0 or when
 * DepositList or Frozen is missing. Only when both are present does it build one item per array
 * element and store the Frozen string.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**我的保证金 
 *  [
    DepositList   拍品个数
            Frozen 冻结头部文本信息
 */
public class PromiseMoneyList extends Entity {
    private int depositCount;// 保证金个数
	private List depositList = new ArrayList(); // 保证金列表
	/**
	 * Stays null on every early return from parse, unlike depositList, which starts as an empty
	 * list.
	 */
	private String frozen;

	public List getDepositList() {
		return depositList;
	}

	public void setDepositCount(int depositCount) {
		this.depositCount = depositCount;
	}

	public void setFrozen(String frozen) {
		this.frozen = frozen;
	}

	public void setDepositList(List depositList) {
		this.depositList = depositList;
	}

	public String getFrozen() {
		return frozen;
	}

	public static PromiseMoneyList parse(String jsonString) throws JSONException {
		PromiseMoneyList lpromiseMoneyList;
		JSONObject lobjJSONObject = new JSONObject(jsonString);
		String errno = lobjJSONObject.optString("errno");
		if (!errno.equals("0")) {
			lpromiseMoneyList = new PromiseMoneyList();
			return lpromiseMoneyList;
		}
		lpromiseMoneyList = new PromiseMoneyList();
		// Both keys are required together; a response with DepositList but no Frozen yields no
		// items at all.
		if (!lobjJSONObject.has("DepositList") || !lobjJSONObject.has("Frozen"))
			return lpromiseMoneyList;
		JSONArray lobjJSONArray = lobjJSONObject.getJSONArray("DepositList");
		int i = 0;
		List<PromiseMoneyItem> depositItems = new ArrayList<PromiseMoneyItem>();
		while (i < lobjJSONArray.length()) {
			JSONObject depositObject = (JSONObject) lobjJSONArray.opt(i);
			PromiseMoneyItem promiseMoneyItem = new PromiseMoneyItem();
			promiseMoneyItem.setImageUrl(depositObject.optString("ImageUrl"));
			promiseMoneyItem.setGoodsCode(depositObject.optString("GoodsCode"));
			promiseMoneyItem.setAuctionName(depositObject.optString("AuctionName"));
			promiseMoneyItem.setGoodsName(depositObject.optString("GoodsName"));
			// The response key is spelled SecurtyDeposit, and this lookup has to match it exactly.
			promiseMoneyItem.setSecurityDeposit(depositObject.optString("SecurtyDeposit"));
			promiseMoneyItem.setStatus(depositObject.optString("Status"));
			promiseMoneyItem.setReceiveTime(depositObject.optString("ReceiveTime"));
			promiseMoneyItem.setRefundTime(depositObject.optString("RefundTime"));
			promiseMoneyItem.setDealTime(depositObject.optString("DealTime"));
			promiseMoneyItem.setAuctionCode(depositObject.optString("AuctionCode"));
			depositItems.add(promiseMoneyItem);
			i++;
		}
		// Example: a DepositList of two objects gives depositCount 2 and two items; on this path
		// the count matches the list size.
		lpromiseMoneyList.setDepositCount(lobjJSONArray.length());
		lpromiseMoneyList.setDepositList(depositItems);
		lpromiseMoneyList.setFrozen(lobjJSONObject.optString("Frozen"));
		return lpromiseMoneyList;
	}
}
