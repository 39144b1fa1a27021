/*
 * Holds one product of a topic list: picture URL, product id, name, price and special id, all as
 * strings. ProductList.parse fills one per Product_List element.
 */
package com.dravenex.zyyg.entity;

/**
 * 专题商品项
 */

public class ProductItem extends Entity {
	private String picUrl;
	private String productId;
	private String productName;
	/**
	 * Kept as the response text; nothing here parses it into a number.
	 */
	private String productPrice;
	private String specialId;
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductPrice() {
		return productPrice;
	}
	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}
	public String getSpecialId() {
		return specialId;
	}
	public void setSpecialId(String specialId) {
		this.specialId = specialId;
	};
}
