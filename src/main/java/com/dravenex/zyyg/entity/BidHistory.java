/*
 * Parses a bid-history reply into auction summary fields plus a list of BidHistoryItem rows.
 * Unlike the other parsers, it returns null for any errno other than "0". Summary fields use
 * optString and become "" when absent, while the data array is required.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BidHistory extends Entity{
	
	//当前最高出价
	private String maxMoney;
	//总出价次数
	private String auctionCount;
	private String table;
	private String stopTime;
	private String status;
	private String entrust;
	private String entrustMoney;
	private String statsName;		//获取拍卖状态
	private String leaveTime;
	
	/**
	 * Default empty list, replaced by parse with one BidHistoryItem per data entry.
	 */
	private ArrayList items = new ArrayList();


	//解析数据
	public static BidHistory parse(String result) throws JSONException {
		// Stays null unless errno is "0", so callers must check for null before use.
		BidHistory bid = null;
		
		//加载json串
		JSONObject jsonObj = new JSONObject(result);
		
		//加载错误信息
		String error = jsonObj.optString("errno");
		
		//提交成功
		if ("0".equals(error)) {
			//初始化出价历史
			bid = new BidHistory();
			
			ArrayList list = new ArrayList();
			// Table is set only when present, so it stays null, not "", when absent.
			if (jsonObj.has("Table")) {
				bid.setTable(jsonObj.optString("Table"));
			}
			
			//加载总竞价次数
			bid.setAuctionCount(jsonObj.optString("AuctionCount"));
			//加载最高竞价
			bid.setMaxMoney(jsonObj.optString("MaxMoeny"));
			bid.setStopTime(jsonObj.optString("StopTime"));
			bid.setStatus(jsonObj.optString("Status"));
			//上拍字段
			bid.setEntrust(jsonObj.optString("entrust"));
			bid.setEntrustMoney(jsonObj.optString("entrustMoney"));
			// Reads the nstatsName key into statsName.
			bid.setStatsName(jsonObj.optString("nstatsName"));
			bid.setLeaveTime(jsonObj.optString("leaveTime"));
			
			//加载出价数组
			JSONArray bidArray = jsonObj.getJSONArray("data");
			// getJSONArray throws JSONException when data is missing, so a successful reply must
			// include it. An empty array gives an empty item list.
			for (int i = 0; i < bidArray.length(); i++) {
				//加载出价对象
				JSONObject bidObj = (JSONObject) bidArray.opt(i);
				
				//初始化实体类
				BidHistoryItem item = new BidHistoryItem();
				item.setBidMoney(bidObj.optString("BidMoney"));
				item.setUserCode(bidObj.optString("UserCode"));
				item.setName(bidObj.optString("Name"));
				item.setState(bidObj.optString("State"));
				item.setDate(bidObj.optString("Date"));
				
				//添加实体list
				list.add(item);
			}
			
			//写入数组
			bid.setItems(list);
		}
		
		return bid;
	}
	
	public String getLeaveTime() {
		return leaveTime;
	}

	public void setLeaveTime(String leaveTime) {
		this.leaveTime = leaveTime;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}
	
	public String getStatsName() {
		return statsName;
	}

	public void setStatsName(String statsName) {
		this.statsName = statsName;
	}

	public String getEntrust() {
		return entrust;
	}

	public void setEntrust(String string) {
		this.entrust = string;
	}

	public String getEntrustMoney() {
		return entrustMoney;
	}

	public void setEntrustMoney(String entrustMoney) {
		this.entrustMoney = entrustMoney;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Read from the MaxMoeny key, spelled as it stands.
	 */
	public String getMaxMoney() {
		return maxMoney;
	}

	public void setMaxMoney(String maxMoney) {
		this.maxMoney = maxMoney;
	}

	public String getAuctionCount() {
		return auctionCount;
	}
	
	public void setAuctionCount(String auctionCount) {
		this.auctionCount = auctionCount;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public ArrayList getItems() {
		return items;
	}

	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}
}
