package com.dravenex.zyyg.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order with contact, status and money fields. Its static parsers return result objects instead
 * of Order itself.
 */
public class Order extends Entity {
	private String address; // 地址
	private String tel; // 手机
	private String orderStatus;  //status
	private String remark; // 备注
	private String orderMoney; // 订单金额
	private String paidMoney; // 已付金额
	
	private String createTime;
	private String orderCode;
	private String goodsNames;
	private String goodsTax;
	private String payMoney;
	private String errno;
	private String msg;
	
	/**
	 * On success msg carries the new OrderCode, not a message. On failure it carries the server
	 * msg. errno is copied in both cases, and a missing errno counts as failure.
	 */
	public static RegisterResult parseOrderResult(String jsonString) throws JSONException{
		RegisterResult rr = new RegisterResult();
		JSONObject jsonObj = new JSONObject(jsonString);
		String errorNo = jsonObj.optString("errno");
		if ("0".equals(errorNo)) {
			rr.setMsg(jsonObj.optString("OrderCode"));
			rr.setErrno(jsonObj.optString("errno"));
		} else {
			rr.setMsg(jsonObj.optString("msg"));
			rr.setErrno(jsonObj.optString("errno"));
		}
		return rr;
				
	}
	
	/**
	 * On failure only msg and errno are set and the order fields stay null. Check errno before
	 * reading them.
	 */
	public static BidOrder parseBidOrder(String jsonString) throws JSONException{
		BidOrder order = new BidOrder();
		JSONObject jsonObj = new JSONObject(jsonString);
		String errNo = jsonObj.optString("errno");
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
			// errno and msg are copied on success too, so callers can test errno in either case.
			order.setErrno(jsonObj.optString("errno"));
			order.setMsg(jsonObj.optString("msg"));
		}
		
		return order;
	}

	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getMoney() {
		return orderMoney;
	}
	public void setMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}
	
	public String getPaidMoney() {
		return paidMoney;
	}
	public void setPaidMoney(String paidMoney) {
		this.paidMoney = paidMoney;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getGoodsNames() {
		return goodsNames;
	}
	public void setGoodsNames(String goodsNames) {
		this.goodsNames = goodsNames;
	}
	public String getGoodsTax() {
		return goodsTax;
	}
	public void setGoodsTax(String goodsTax) {
		this.goodsTax = goodsTax;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public String getPayMoney() {
		return payMoney;
	}
	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}
	public String getErrno() {
		return errno;
	}
	public void setErrno(String errno) {
		this.errno = errno;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getStatus() {
		return orderStatus;
	}
	public void setOrderStatus(String status) {
		this.orderStatus = status;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}

	/**
	 * Result of a bid order. With errno "0" the order fields are filled; otherwise only errno and msg
	 * are set. The fields are public as well as having setters.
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
