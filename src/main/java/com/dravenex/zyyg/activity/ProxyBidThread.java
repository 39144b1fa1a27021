/*
 * Turns proxy bidding on (flag "1") or off (flag "0") through appContext.proxyBidding and posts a
 * code to uiHandler. A success gives 13 for "1" and 14 for "0". A false result gives 12 for "1"
 * and 15 for any other flag.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * 代拍
 * */
class ProxyBidThread extends Thread {
	final OnLineDatial activity;
	private final String key;
	private final String auctionCode;
	private final String goodsCode;
	private final String price;
	private final String flag;

	ProxyBidThread(OnLineDatial activity, String key, String auctionCode,
			String goodsCode, String price, String flag) {
		this.activity = activity;
		this.key = key;
		this.auctionCode = auctionCode;
		this.goodsCode = goodsCode;
		this.price = price;
		this.flag = flag;
	}

	@Override
	public void run() {
		try {
			Message message = new Message();
			boolean bidResult = activity.appContext.proxyBidding(key,
					auctionCode, goodsCode, price, flag);
			if (bidResult && "1".equals(flag)) {
				message.what = 13;

			} else if (bidResult && "0".equals(flag)) {
				message.what = 14;

			} else if ("1".equals(flag)) {
				message.what = 12; // 点击'我要代拍'返回为空

			} else {
				message.what = 15; // 取消代拍返回为空
			}
			activity.uiHandler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			// a call that throws fails as a refused one: 12 or 15 by the flag
			activity.uiHandler.sendEmptyMessage("1".equals(flag) ? 12 : 15);
		}
	}

}
