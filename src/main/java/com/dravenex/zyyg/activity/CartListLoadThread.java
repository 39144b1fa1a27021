package com.dravenex.zyyg.activity;

import android.os.Message;

class CartListLoadThread extends Thread {

	/**
	 * Fetches the cart off the main thread. Success is posted as 1 with the list, null or an
	 * exception as -1.
	 */
	CartListLoadThread(CartActivity activity) {
		this.activity = activity;
	}
	public void run() {
		Message msg = new Message();
		try {
			activity.cartList = activity.appContext.getCartList();
			if (activity.cartList == null) {
				msg.what = -1;
			} else {
				msg.obj = activity.cartList;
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
