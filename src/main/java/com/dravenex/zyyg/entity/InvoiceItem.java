/*
 * Holds invoice fields as strings, each initialised so that no getter returns null before a setter
 * runs. Type and title are the only writable fields. The other five have getters and no setters,
 * so no outside code can change them.
 */
package com.dravenex.zyyg.entity;

/**
 * 订单发票信息. Filled by the order form: the type ("10" ordinary invoice, "0" none) and the title
 * come from EditInvoice; the other values have no input and stay "". A new item means no invoice.
 */
public class InvoiceItem extends Entity {
	private String invoiceType = "0";	//发票类型
	private String invoiceTitle = "";	//发票抬头
	private String invoiceKind = "";	//发票种类
	private String invoiceContent = "";	//发票内容
	private String invoiceCompany = "";	//单位名称
	private String invoiceAddress = "";	//注册地址
	private String invoicePhone = "";	//注册电话

	public String getInvoiceType() {
		return invoiceType;
	}
	/**
	 * Any string is accepted. Nothing here checks the value against "10" or "0".
	 */
	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}
	public String getInvoiceTitle() {
		return invoiceTitle;
	}
	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}
	public String getInvoiceKind() {
		return invoiceKind;
	}
	public String getInvoiceContent() {
		return invoiceContent;
	}
	public String getInvoiceCompany() {
		return invoiceCompany;
	}
	public String getInvoiceAddress() {
		return invoiceAddress;
	}
	public String getInvoicePhone() {
		return invoicePhone;
	}
}
