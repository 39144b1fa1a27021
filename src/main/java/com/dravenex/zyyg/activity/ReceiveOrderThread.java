/*
 * Confirms receipt of one order by its code on a worker thread, using the stored key. The outcome
 * goes to OrderActionHandler, which reloads the list on success.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * 
 * 确认收货
 * 
 * */
class ReceiveOrderThread extends Thread {
	final OrderCenterActivity activity;
	private final String orderCode;

	ReceiveOrderThread(OrderCenterActivity activity, String orderCode) {
		this.activity = activity;
		this.orderCode = orderCode;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			// Sends 3 on success and -3 on failure to handler; an exception also sends -3.
			boolean receiveFlag = activity.appContext.receiveOrder(
					activity.appContext.getkey(), orderCode);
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
