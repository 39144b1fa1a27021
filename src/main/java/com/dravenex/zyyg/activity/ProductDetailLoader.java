/*
 * Fetches the auction product detail on a background thread, stores it on the detail activity and
 * posts to uiHandler. what is 1 on success and 0 when the result is null or the call throws; code
 * 1 then starts the bid history fetch.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.app.AppContext;

class ProductDetailLoader extends Thread {
	final OnLineDatial detailActivity;
	ProductDetailLoader(OnLineDatial detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public void run() {

		Message msg = new Message();
		try {
			detailActivity.productDetail = ((AppContext) detailActivity.getApplication()).getOnlineProductDetial(
					detailActivity.appContext.getkey(), detailActivity.productId, detailActivity.auctionCode);
			msg.what = detailActivity.productDetail != null ? 1 : 0;

		} catch (Exception e) {
			e.printStackTrace();
		}
		detailActivity.uiHandler.sendMessage(msg);
	}
}
