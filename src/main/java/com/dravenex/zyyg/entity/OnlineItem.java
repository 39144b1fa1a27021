/*
 * Holds one online listing row as strings. The fields are actionCode, actionName, art and goods
 * names, goods code, image, price, biddingNum, status, start and end dates, and remainingTime.
 */
package com.dravenex.zyyg.entity;

public class OnlineItem extends Entity {

	private String actionCode;
	private String artName;
	private String startDate;
	/**
	 * Kept as a string, so any numeric use of the bid count needs parsing by the reader.
	 */
	private String biddingNum;
	private String endDate;
	private String goodsCode;
	private String goodsName;
	private String imgUrl;
	private String price;
	private String status;
	private String actionName;
	/**
	 * Stored as given and never counted down or derived from startDate and endDate here, so it is
	 * only as current as when it was set.
	 */
	private String remainingTime;

	public String getRemainingTime() {
		return remainingTime;
	}
	public void setRemainingTime(String remainingTime) {
		this.remainingTime = remainingTime;
	}
	public String getActionCode() {
		return actionCode;
	}

	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}

	public String getBiddingNum() {
		return biddingNum;
	}

	public void setArtName(String artName) {
		this.artName = artName;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setBiddingNum(String biddingNum) {
		this.biddingNum = biddingNum;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getPrice() {
		return price;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

}
