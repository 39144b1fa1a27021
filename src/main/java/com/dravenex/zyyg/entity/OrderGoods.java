/*
 * Holds one goods entry of an order row in the order list; OrderList.parse fills code, title,
 * price and imgUrl from each element of an order's Goods array.
 */
package com.dravenex.zyyg.entity;

/**
 * 订单列表-订单
 * -商品
 */
public class OrderGoods extends Entity {
	private String code;
	private String title;
	private String price;
	private String imgUrl;
	public String getImgUrl() {
		return imgUrl;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getTitle() {
		return title;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
