package com.dravenex.zyyg.entity;

/**
 * 订单详细-商品
 */
public class OrderDetail$Goods extends Entity {
	/**
	 * One goods line of an order detail. Unlike OrderGoods in the order list, it also carries
	 * author and auctionCode. Price is kept as a raw string.
	 */
	private String code;
	private String title;
	private String price;
	private String imgUrl;
	private String author;
	private String auctionCode;
	
	public String getAuctionCode() {
		return auctionCode;
	}
	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
