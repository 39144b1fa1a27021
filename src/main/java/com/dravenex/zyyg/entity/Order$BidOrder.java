package com.dravenex.zyyg.entity;

/**
 * Result of a bid order. With errno "0" the order fields are filled; otherwise only errno and msg
 * are set. The fields are public as well as having setters.
 */
public class Order$BidOrder extends Entity {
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
