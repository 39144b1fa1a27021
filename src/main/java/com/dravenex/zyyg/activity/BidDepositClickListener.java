/*
 * Pays the deposit for the shown lot when the user is logged in, passing the key, "60", the
 * auction code and the goods code to payDeposit; otherwise it opens the login screen with
 * LOGINTYPE 1.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class BidDepositClickListener implements View.OnClickListener {
	final OnLineDatial detailActivity;
	BidDepositClickListener(OnLineDatial detailActivity){
		this.detailActivity = detailActivity;
	}

	public void onClick(View v) {
		if (detailActivity.appContext.isLogin()) {

			detailActivity.payDeposit(detailActivity.appContext.getkey(), "60", detailActivity.auctionCode,
					detailActivity.productDetail.getGoodsCode());

		} else {
			Intent intent = new Intent(detailActivity, LoginActivity.class);
			intent.putExtra("LOGINTYPE", 1);
			detailActivity.startActivity(intent);
		}
	}
}
