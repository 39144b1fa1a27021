package com.dravenex.zyyg.entity;

/**
 * 订单详细-地址
 */
public class OrderDetail$Addr extends Entity {
	/**
	 * Consignee address of an order, filled from the "Addr" object. Postcode is set during parsing
	 * but has no getter here.
	 */
	private String address;
	private String consignee;
	private String postcode;
	private String tel;
	
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getConsignee() {
		return consignee;
	}
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}
	public String getTel() {
		return tel;
	}
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	
}
