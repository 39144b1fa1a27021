package com.dravenex.zyyg.entity;

/**
 * 订单详细-发票
 */
public class OrderDetail$Invoice extends Entity {
	/**
	 * Invoice data of an order. Only title and type can be read back here; tax number and
	 * registration fields are set but have no getter.
	 */
	private String taxNo;
	private String type;
	private String title;
	private String regAddress;
	private String regPhone;
	private String regBank;
	private String regAccount;
	
	public String getTitle() {
		return title;
	}
	public void setTaxNo(String taxNo) {
		this.taxNo = taxNo;
	}
	public String getType() {
		return type;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setRegAccount(String regAccount) {
		this.regAccount = regAccount;
	}
	public void setRegAddress(String regAddress) {
		this.regAddress = regAddress;
	}
	public void setRegBank(String regBank) {
		this.regBank = regBank;
	}
	public void setRegPhone(String regPhone) {
		this.regPhone = regPhone;
	}
	
}
