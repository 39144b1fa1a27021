package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * Posts the userBid result to uiHandler: 11 with the returned string in obj, 12 when it is null
 * or the call failed.
 */
class UserBidThread extends Thread{
	final OnLineDatial activity;
	private final String orderId;
	private final String userKey;
	private final String bidAmount;
	private final String paymentType;
	UserBidThread(OnLineDatial activity,String orderId,String userKey,String bidAmount,String paymentType){
		this.activity=activity;
		this.orderId=orderId;
		this.userKey=userKey;
		this.bidAmount=bidAmount;
		this.paymentType=paymentType;
	}
	@Override
	public void run() {
		try {
			Message message = new Message();
			String result = activity.appContext.userBid(orderId,
					userKey, bidAmount, paymentType);
			if (result != null) {
				message.what = 11;
				message.obj = result;

			} else {
				message.what = 12; // 点击立即竞拍返回为空
			}
			activity.uiHandler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			activity.uiHandler.sendEmptyMessage(12);
		}
	}

}
