/*
 * Holds one product row of a category listing: id, name, goods name, image URL and price, each
 * kept as a string.
 */
package com.dravenex.zyyg.entity;

public class CatrgoryProductItem extends Entity {

	private String id;
	private String name;
	private String goodsName;
	private String imgUrl;
	/**
	 * Price is a string, so any formatting or numeric checks fall to the code that reads it.
	 */
	private String price;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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
}
