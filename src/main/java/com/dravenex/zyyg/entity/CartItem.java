/*
 * Holds one cart row as parsed by CartList.fromJson, with every server value kept as a string. It
 * also carries a client-side selected flag that fromJson leaves at false.
 */
package com.dravenex.zyyg.entity;

public class CartItem extends Entity {

	private String productId;
	private String size;
	private String imageUrl;
	private String title;
	/**
	 * Count, num and money stay as the raw strings from the Count, Num and Money keys; nothing
	 * here converts or checks them as numbers.
	 */
	private String count;
	private String num;
	private String money;
	private String isValid;
	private String goodsName;
	/**
	 * Not read from JSON and changed only by setSelected, so a freshly parsed item starts
	 * unselected.
	 */
	private boolean selected = false;

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public void setSelected(boolean flag) {
		selected = flag;
	}

	public boolean isSelected() {
		return selected;
	}

	public String getIsValid() {
		return isValid;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSize() {
		return size;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getCount() {
		return count;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getNum() {
		return num;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getMoney() {
		return money;
	}

}
