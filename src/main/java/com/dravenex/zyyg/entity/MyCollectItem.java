/*
 * Holds one collected row as parsed by MyCollectList.fromJson. It keeps goods and auction codes,
 * the collect code, names, sale channel, times and a status as the raw strings from the reply.
 */
package com.dravenex.zyyg.entity;

public class MyCollectItem extends Entity {

	private String imageUrl;
	private String goodsCode;
	private String auctionCode;
	private String collectCode;
	private String goodsName;
	private String artName;
	private String saleChannel;
	/**
	 * Both times are unparsed strings, unlike BiddingThemeItem, which receives Date values, so
	 * comparing them needs parsing by the caller.
	 */
	private String createTime;
	private String upShelfTime;
	/**
	 * Copied from the Nstatus key without mapping; its values are whatever the server sends.
	 */
	private String nstatus;

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getCollectCode() {
		return collectCode;
	}

	public void setCollectCode(String collectCode) {
		this.collectCode = collectCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getArtName() {
		return artName;
	}

	public void setArtName(String artName) {
		this.artName = artName;
	}

	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}

	public String getNstatus() {
		return nstatus;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setUpShelfTime(String upShelfTime) {
		this.upShelfTime = upShelfTime;
	}

	public void setNstatus(String nstatus) {
		this.nstatus = nstatus;
	}
}
