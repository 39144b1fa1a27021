package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * Posts the userBid result to uiHandler: 11 with the returned string in obj, 12 when it is null
 * or the call failed.
 */
class UserBidThread extends Thread{
	final OnLineDatial activity;
	private final String key;
	private final String auctionCode;
	private final String goodsCode;
	private final String price;
	UserBidThread(OnLineDatial activity,String key,String auctionCode,String goodsCode,String price){
		this.activity=activity;
		this.key=key;
		this.auctionCode=auctionCode;
		this.goodsCode=goodsCode;
		this.price=price;
	}
	@Override
	public void run() {
		try {
			Message message = new Message();
			String result = activity.appContext.userBid(key,
					auctionCode, goodsCode, price);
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
