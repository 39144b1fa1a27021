/*
 * Holds one order row of the order list, filled by OrderList.parse through its setters with string
 * fields copied from the reply and a list of OrderGoods. Values are kept exactly as the reply
 * gives them, with missing keys as empty strings; nothing is converted or checked.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表-订单
 */
public class OrderItem extends Entity {
	private String orderCode;
	private String createTime;
	/**
	 * Starts empty so getGoods never returns null unless setGoods is passed null; parse replaces
	 * it with an OrderGoods list, possibly empty.
	 */
	private List goods = new ArrayList();
	private String orderMoney;
	private String orderStatus;
	private String orderType;
	/**
	 * cancelTime and payTime have setters but no getters, so they can only be set.
	 */
	private String cancelTime;
	private String paidMoney;
	private String payMoney;
	private String payTime;
	private String orderStatusCode;

	private String orderNo;
	/**
	 * Copied from RemainingTime; it has a setter but no getter, unlike orderNo and timeSpan.
	 */
	private String remainingTime;
	private String timeSpan;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setGoods(List goods) {
		this.goods = goods;
	}

	public String getTimeSpan() {
		return timeSpan;
	}

	public void setCancelTime(String cancelTime) {
		this.cancelTime = cancelTime;
	}
	
	public List getGoods() {
		return goods;
	}

	public void setRemainingTime(String remainingTime) {
		this.remainingTime = remainingTime;
	}

	public String getCreateTime() {
		return createTime;
	}
	
	public void setTimeSpan(String timeSpan) {
		this.timeSpan = timeSpan;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getOrderMoney() {
		return orderMoney;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}

	public String getOrderStatusCode() {
		return orderStatusCode;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getPaidMoney() {
		return paidMoney;
	}

	public void setOrderStatusCode(String orderStatusCode) {
		this.orderStatusCode = orderStatusCode;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPaidMoney(String paidMoney) {
		this.paidMoney = paidMoney;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	
}
