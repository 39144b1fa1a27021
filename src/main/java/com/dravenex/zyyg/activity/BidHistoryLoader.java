/*
 * Fetches the bid history for one product and auction on a background thread, stores it on the
 * detail activity and posts the outcome to uiHandler. what is 2 on success; it stays 0 when the
 * result is null or the call throws, and ProductDetailHandler shows 0 as a network error.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.app.AppContext;

class BidHistoryLoader extends Thread {
	final OnLineDatial detailActivity;
	BidHistoryLoader(OnLineDatial detailActivity, String productId, String auctionCode) {
		this.detailActivity = detailActivity;
		this.productId = productId;
		this.auctionCode = auctionCode;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			detailActivity.bidHistory = ((AppContext) detailActivity.getApplication()).getBidHistory(
					detailActivity.appContext.getkey(), productId, auctionCode);
			msg.what = detailActivity.bidHistory != null ? 2 : 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		detailActivity.uiHandler.sendMessage(msg);
	}

	private final String productId;
	private final String auctionCode;

}
