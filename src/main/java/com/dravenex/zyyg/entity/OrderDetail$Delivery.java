package com.dravenex.zyyg.entity;

/**
 * 订单详细-配送
 */
public class OrderDetail$Delivery extends Entity {
	/**
	 * Delivery option of an order. Code, name and desc come from keys prefixed "Delivery", while
	 * price comes from "Price".
	 */
	private String name;
	private String code;
	private String price;
	private String desc;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
}
