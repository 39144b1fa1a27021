package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.entity.PostMoney;

/**
 * 保证金支付
 * */
class DepositThread extends Thread {
	final OnLineDatial activity;
	private final String amount;
	private final String payType;
	private final String orderId;
	private final String userKey;
	Message message = new Message();

	DepositThread(OnLineDatial activity, String orderId, String userKey,
			String amount, String payType) {
		this.activity = activity;
		this.orderId = orderId;
		this.userKey = userKey;
		this.amount = amount;
		this.payType = payType;
	}

	@Override
	public void run() {
		try {
			PostMoney postMoney = activity.appContext.posBZJ(orderId, userKey,
					amount, payType);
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
