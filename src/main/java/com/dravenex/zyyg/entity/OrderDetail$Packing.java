package com.dravenex.zyyg.entity;

/**
 * 订单详细-包装
 */
public class OrderDetail$Packing extends Entity {
	/**
	 * Packing option of an order, filled from the "Packing" object of the detail reply.
	 */
	private String name;
	private String code;
	private String price;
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
	
}
