/*
 * Background thread that deletes the selected cart items on the server. It posts what 2 for a
 * non-empty reply, 0 for an empty reply and -1 on an exception.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

class CartDeleteThread extends Thread {

	CartDeleteThread(CartActivity activity) {
		this.activity = activity;
	}
	public void run() {
		Message msg = new Message();
		try {
			msg.obj = activity.appContext.deleteCart(activity.getSelectedIds());
			if (msg.obj.toString().equals("")) {
				msg.what = 0;
			} else {
				msg.what = 2;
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
