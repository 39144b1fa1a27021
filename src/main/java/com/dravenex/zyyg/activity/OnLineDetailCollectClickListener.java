/*
 * Collect button handler for OnLineDatial. For a logged-in user it passes the session key, product
 * id and auction code to collectProduct; a guest is sent to the login screen instead.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class OnLineDetailCollectClickListener implements View.OnClickListener {
	final OnLineDatial activity;

	OnLineDetailCollectClickListener(OnLineDatial activity) {
		this.activity = activity;
	}

	/**
	 * 收藏拍品;
	 * */
		@Override
		public void onClick(View v) {
			// Login state is checked on every click, so once the user has logged in, the next
			// click collects.
			if (activity.appContext.isLogin()) {
				// Both branches pass "10"; only the last argument differs: "0" when selectedIndex
				// is 0, "1" otherwise.
				if (activity.selectedIndex == 0) {
					activity.collectProduct(activity.appContext.getkey(), activity.productId,
							activity.auctionCode, "10",
							"0");
				} else {
					activity.collectProduct(activity.appContext.getkey(), activity.productId,
							activity.auctionCode, "10",
							"1");
				}
			} else {
				// Not logged in: opens login with LOGINTYPE 1 instead of collecting.
				Intent intent=new Intent(activity, LoginActivity.class);
				// LOGINTYPE 1 is passed for LoginActivity to read; PersonalLoginClickListener
				// opens login without this extra.
				intent.putExtra("LOGINTYPE", 1);
				
				activity.startActivity(intent);
			}
		}
	}
