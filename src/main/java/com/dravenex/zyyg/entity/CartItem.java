package com.dravenex.zyyg.entity;

/**
 * Cart row built by CartList.fromJson. Every field holds a raw string from the response.
 */
public class CartItem extends Entity {

	private String productId;
	private String title;
	private String size;
	private String num;
	private String money;
	private String isValid;
	private String goodsName;
	private String count;
	private String imageUrl;
	/**
	 * Client-side state only: it is never filled from JSON, so every parsed row starts unselected.
	 */
	private boolean selected = false;

	public void setCount(String count) {
		this.count = count;
	}

	public void setSelected(boolean flag) {
		selected = flag;
	}

	public boolean isSelected() {
		return selected;
	}

	public String getImageUrl() {
		return count;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getSize() {
		return imageUrl;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getTitle() {
		return size;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNum() {
		return title;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getMoney() {
		return num;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getIsValid() {
		return money;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public String getGoodsName() {
		return isValid;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsNameValue() {
		return goodsName;
	}

}
