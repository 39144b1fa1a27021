/*
 * Stores order and invoice values through plain getters and setters, and parses two kinds of order
 * reply into result objects. parseOrderResult fills a RegisterResult, putting OrderCode into its
 * msg slot on success and the server message there on failure, so callers must look at errno to
 * know which one msg holds. parseBidOrder fills the nested BidOrder, copying payment fields only
 * when errno is "0". Neither parser returns null; both throw JSONException when the string is not
 * a JSON object.
 */
package com.dravenex.zyyg.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parameters that AddOrder and UpdateOrder send, each field named after its parameter. Its
 * static parsers return result objects instead of Order itself.
 */
public class Order extends Entity {
	/**
	 * Plain holders with no parsing; the two static parsers below neither read nor write them.
	 */
	private String invoiceTaxNo;
	private String goodsCode;
	private String regPhone;
	private String orderCode;
	private String deliveryCode;
	private String packingCode;
	
	private String loginKey;
	private String invoiceTitle;
	private String addressCode;
	private String invoiceType;
	private String regAccount;
	private String regAddress;
	private String regBank;
	
	public static RegisterResult parseOrderResult(String jsonString) throws JSONException{
		RegisterResult result = new RegisterResult();
		JSONObject jsonObj = new JSONObject(jsonString);
		String errorNo = jsonObj.optString("errno");
		if ("0".equals(errorNo)) {
			// On success msg carries the new OrderCode rather than a message; an absent OrderCode
			// leaves it empty.
			result.setMsg(jsonObj.optString("OrderCode"));
			result.setErrno(jsonObj.optString("errno"));
		} else {
			result.setMsg(jsonObj.optString("msg"));
			result.setErrno(jsonObj.optString("errno"));
		}
		return result;
				
	}
	
	/**
	 * The BidOrder is created before parsing, but a malformed string throws JSONException and
	 * nothing is returned.
	 */
	public static BidOrder parseBidOrder(String jsonString) throws JSONException{
		BidOrder order = new BidOrder();
		JSONObject jsonObj = new JSONObject(jsonString);
		String errNo = jsonObj.optString("errno");
		// Any errno other than "0", including a missing one read as an empty string, leaves the
		// payment fields null.
		if (!errNo.equals("0")){
			// 失败，错误码，错误信息 Errno, msg
			order.setMsg(jsonObj.optString("msg"));
			order.setErrno(jsonObj.optString("errno"));
		} else {
			order.setCreateTime(jsonObj.optString("CreateTime"));
			order.setGoodsNames(jsonObj.optString("GoodsNames"));
			order.setGoodsTax(jsonObj.optString("GoodsTax"));
			order.setOrderCode(jsonObj.optString("OrderCode"));
			order.setPayMoney(jsonObj.optString("PayMoney"));
			order.setErrno(jsonObj.optString("errno"));
			// msg is copied on success too, so it can carry server text even when errno is "0".
			order.setMsg(jsonObj.optString("msg"));
		}
		
		return order;
	}

	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public String getDeliveryCode() {
		return deliveryCode;
	}
	public void setDeliveryCode(String deliveryCode) {
		this.deliveryCode = deliveryCode;
	}
	
	public String getPackingCode() {
		return packingCode;
	}
	public void setPackingCode(String packingCode) {
		this.packingCode = packingCode;
	}
	public String getLoginKey() {
		return loginKey;
	}
	public void setLoginKey(String loginKey) {
		this.loginKey = loginKey;
	}
	public String getAddressCode() {
		return addressCode;
	}
	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}
	public String getInvoiceType() {
		return invoiceType;
	}
	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}
	public String getInvoiceTitle() {
		return invoiceTitle;
	}
	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}
	public String getRegAccount() {
		return regAccount;
	}
	public void setRegAccount(String regAccount) {
		this.regAccount = regAccount;
	}
	public String getRegAddress() {
		return regAddress;
	}
	public void setRegAddress(String regAddress) {
		this.regAddress = regAddress;
	}
	public String getRegBank() {
		return regBank;
	}
	public void setRegBank(String regBank) {
		this.regBank = regBank;
	}

	public String getRegPhone() {
		return regPhone;
	}
	public void setRegPhone(String regPhone) {
		this.regPhone = regPhone;
	}
	public String getInvoiceTaxNo() {
		return invoiceTaxNo;
	}
	public void setInvoiceTaxNo(String invoiceTaxNo) {
		this.invoiceTaxNo = invoiceTaxNo;
	}
	public String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	/**
	 * Public fields with accessors; only orderCode, payMoney and errno have getters, so
	 * createTime, goodsNames, goodsTax and msg can only be read through the fields.
	 */
	public static class BidOrder extends Entity {
		public String orderCode;
		public String createTime;
		public String payMoney;
		public String goodsNames;
		public String goodsTax;
		public String errno;
		public String msg;
		public String getOrderCode() {
			return orderCode;
		}
		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}
		public String getPayMoney() {
			return payMoney;
		}
		public void setGoodsNames(String goodsNames) {
			this.goodsNames = goodsNames;
		}
		public String getErrno() {
			return errno;
		}
		public void setGoodsTax(String goodsTax) {
			this.goodsTax = goodsTax;
		}
		public void setOrderCode(String orderCode) {
			this.orderCode = orderCode;
		}
		public void setPayMoney(String payMoney) {
			this.payMoney = payMoney;
		}
		public void setErrno(String errno) {
			this.errno = errno;
		}
		public void setMsg(String msg) {
			this.msg = msg;
		}
	
	
	}
}
