/*
 * Holds one bid row from the data array of a bid-history reply. BidHistory.parse fills each field
 * from the key of the same name with a capital first letter, such as BidMoney or UserCode.
 */
package com.dravenex.zyyg.entity;

public class BidHistoryItem extends Entity {

	private String name;
	private String bidMoney;
	//竞拍状态
	private String state;
	//竞拍时间
	private String date;
	//用户编号
	private String userCode;
	
	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getState() {
		return state;
	}

	public void setBidMoney(String bidMoney) {
		this.bidMoney = bidMoney;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
