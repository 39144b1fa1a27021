package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class LoginCheckClickListener implements View.OnClickListener {
	final OnLineDatial activity;

	LoginCheckClickListener(OnLineDatial activity) {
		this.activity = activity;
	}

	/**
	 * 提交出价;
	 * */
		@Override
		public void onClick(View v) {
			if (activity.appContext.isLogin()) {
				// Both branches pass "10"; only the last argument differs: "0" when selectedIndex
				// is 0, "1" otherwise.
				if (activity.selectedIndex == 0) {
					activity.startOperation(activity.appContext.getkey(), activity.productId,
							activity.auctionCode, "10",
							"0");
				} else {
					activity.startOperation(activity.appContext.getkey(), activity.productId,
							activity.auctionCode, "10",
							"1");
				}
			} else {
				// Not logged in: opens login with LOGINTYPE 1 instead of bidding.
				Intent intent=new Intent(activity, LoginActivity.class);
				intent.putExtra("LOGINTYPE", 1);
				
				activity.startActivity(intent);
			}
		}
	}
