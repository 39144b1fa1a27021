package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.entity.CartList;

class CartListLoadThread extends Thread {

	/**
	 * Fetches the cart off the main thread. Success is posted as 1 with the list, null or an
	 * exception as -1; only CartHandler sets the activity's cartList, on the main thread.
	 */
	CartListLoadThread(CartActivity activity) {
		this.activity = activity;
	}
	public void run() {
		Message msg = new Message();
		try {
			CartList cartList = activity.appContext.getCartList();
			if (cartList == null) {
				msg.what = -1;
			} else {
				msg.obj = cartList;
				msg.what = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.obj = e;
			msg.what = -1;
		}
		activity.handler.sendMessage(msg);
	}
    final CartActivity activity;
}
