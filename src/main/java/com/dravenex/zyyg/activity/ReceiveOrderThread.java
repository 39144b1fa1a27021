package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * 
 * 确认收货
 * 
 * */
class ReceiveOrderThread extends Thread {
	final OrderCenterActivity activity;
	private final String userKey;

	ReceiveOrderThread(OrderCenterActivity activity, String userKey) {
		this.activity = activity;
		this.userKey = userKey;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			// Sends 3 on success and -3 on failure to handler; an exception also sends -3.
			boolean receiveFlag = activity.appContext.receiveOrder(
					activity.appContext.getkey(), userKey);
			if (receiveFlag) {
				msg.what = 3;
			} else {
				msg.what = -3;
			}
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = -3;
			activity.handler.sendMessage(msg);
		}
	}
}
