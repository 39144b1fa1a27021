/*
 * Background thread that sends the selected cart IDs to checkCart and posts to the cart handler:
 * what 3 with the Face, or -1 on a null result or exception.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.entity.Face;

class CartCheckThread extends Thread {

	CartCheckThread(CartActivity activity) {
		this.activity = activity;
	}
	public void run() {
		Message msg = new Message();
		try {
			Face face = activity.appContext.checkCart(activity.getSelectedIds());
			if (face == null) {
				msg.what = -1;
			} else {
				msg.what = 3;
				msg.obj = face;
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
