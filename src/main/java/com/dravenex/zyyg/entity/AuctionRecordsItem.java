/*
 * Holds one bid record as strings, filled by AuctionRecordsList.parse from a BiddingList entry.
 */
package com.dravenex.zyyg.entity;

public class AuctionRecordsItem extends Entity {
	// 图片
	private String imageUrl;
	//商品编码
	private String goodsCode;
	//商品名称
	private String goodsName;
	//拍场名称
	private String auctionName;
	//保证金
	private String securtyDeposit;
	//当前价格
	private String currentPrice;
	//最高竞拍价
	private String myMaxPrice;
	//开拍时间
	private String beginTime;
	//剩余时间
	private String remainingTime;
	//是否中标
	private String status;
	//拍场编号
	private String auctionCode;
	//是否绘画
	private String artName;
	//佣金
	private String entrustMoney;
	
	/**
	 * Filled from the ENTRUSTMONEY key.
	 */
	public String getEntrustMoney() {
		return entrustMoney;
	}
	public void setEntrustMoney(String entrustMoney) {
		this.entrustMoney = entrustMoney;
	}
	public String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
	}
	/**
	 * Filled from the SecurtyDeposit key, spelled as it stands.
	 */
	public String getSecurtyDeposit() {
		return securtyDeposit;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getCurrentPrice() {
		return currentPrice;
	}
	public void setSecurtyDeposit(String securtyDeposit) {
		this.securtyDeposit = securtyDeposit;
	}
	public String getMyMaxPrice() {
		return myMaxPrice;
	}
	public void setCurrentPrice(String currentPrice) {
		this.currentPrice = currentPrice;
	}
	public String getBeginTime() {
		return beginTime;
	}
	public void setMyMaxPrice(String myMaxPrice) {
		this.myMaxPrice = myMaxPrice;
	}
	/**
	 * Filled from the ReminingTime key, spelled as it stands.
	 */
	public String getRemainingTime() {
		return remainingTime;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	/**
	 * Status text as sent by the server; this class does not interpret it.
	 */
	public String getStatus() {
		return status;
	}
	public void setRemainingTime(String remainingTime) {
		this.remainingTime = remainingTime;
	}
	public String getAuctionCode() {
		return auctionCode;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}
	public void setArtName(String artName) {
		this.artName = artName;
	}
	
}
