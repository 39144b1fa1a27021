/*
 * Submits a deposit payment through appContext.posBZJ on a background thread and hands the outcome
 * to OnLineDatial's uiHandler. Key, payment type and codes are fixed when the thread is built.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.entity.PostMoney;

/**
 * 保证金支付
 * */
class DepositThread extends Thread {
	final OnLineDatial activity;
	private final String auctionCode;
	private final String goodsCode;
	private final String key;
	private final String paymentType;
	/**
	 * The Message is built with the thread, so one DepositThread posts one result.
	 */
	Message message = new Message();

	DepositThread(OnLineDatial activity, String key, String paymentType,
			String auctionCode, String goodsCode) {
		this.activity = activity;
		this.key = key;
		this.paymentType = paymentType;
		this.auctionCode = auctionCode;
		this.goodsCode = goodsCode;
	}

	@Override
	public void run() {
		try {
			PostMoney postMoney = activity.appContext.posBZJ(key, paymentType,
					auctionCode, goodsCode);
			// Code 9 carries the PostMoney in obj; code 10 means the call returned null or failed.
			if (postMoney != null) {
				message.what = 9;
				message.obj = postMoney;
			} else {
				message.what = 10;// 提交保证金返回为空
			}
			activity.uiHandler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			message.what = 10;
			activity.uiHandler.sendMessage(message);
		}
	}

}
