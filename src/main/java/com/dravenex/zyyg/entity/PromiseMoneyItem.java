/*
 * Holds one row of the deposit list as strings: goods image, code and name, the auction's name and
 * code, the deposit amount, a status text and three time values. PromiseMoneyList.parse fills one
 * per DepositList element; nothing here converts or checks any value.
 */
package com.dravenex.zyyg.entity;

/**我的保证金 
 *  [
    DepositList
    {
        ImageUrl 商品图片
        GoodsCode 商品编号
        AuctionName 专场名称
        GoodsName 拍品名称
        SecurtyDeposit 保证金金额   ---value为0时显示没有保证金，----5小时00点00分02秒。数值为0时为冻结剩余时间，单位为秒。
        Status 私密场--未开始为显示支付保证金，剩余冻结时间，已冻结（如果金额为0），退款中，已退款
               	       其余专场--未开始显示未冻结，已提交--冻结中剩余时间，冻结时间到了--已冻结，退款中--退款中，已退款
        ReceiveTime 收到保证金时间
        RefundTime 退款时间
        DealTime 成交时间
        AuctionCode 专场编号
    }

 */
public class PromiseMoneyItem extends Entity {
	private String imageUrl;
	private String goodsName;
	private String goodsCode;
	private String auctionName;
	/**
	 * Filled from the SecurtyDeposit key and kept as text, so a zero amount arrives as a string,
	 * and any numeric test is left to the caller.
	 */
	private String securityDeposit;
	private String status;
	/**
	 * The three time fields hold exactly what the response sends, with no date parsing here; an
	 * absent key becomes an empty string through optString in the parser.
	 */
	private String receiveTime;
	private String refundTime;
	private String dealTime;
	private String auctionCode;// 专场编号
	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getAuctionName() {
		return auctionName;
	}

	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getSecurityDeposit() {
		return securityDeposit;
	}

	public void setSecurityDeposit(String securityDeposit) {
		this.securityDeposit = securityDeposit;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}

	public String getRefundTime() {
		return refundTime;
	}

	public void setRefundTime(String refundTime) {
		this.refundTime = refundTime;
	}

	public String getDealTime() {
		return dealTime;
	}

	public void setDealTime(String dealTime) {
		this.dealTime = dealTime;
	}

}
