package com.dravenex.zyyg.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CartActivity$MyReceiver extends BroadcastReceiver {
	final CartActivity activity;

	public CartActivity$MyReceiver(CartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (this.activity.appContext.isLogin()) {
			this.activity.deleteButton.setVisibility(0);
			this.activity.cancelButton.setVisibility(8);
			this.activity.showLoggedInState();
		} else {
			this.activity.showNoLogin();
		}

	}
}
