/*
 * Fetches pay info into activity.selectedOrder on a worker thread. It posts 2 when the info is
 * present and -2 when it is null or the call failed. On code 2, OrderActionHandler reads
 * selectedOrder to start payment.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * 获取支付单号
 * 
 * */
class PayMessageThread extends Thread {
	final OrderCenterActivity activity;

	PayMessageThread(OrderCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			activity.selectedOrder = activity.appContext.getPayMessage();

			msg.what = activity.selectedOrder != null ? 2 : -2;
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = -2;
		}
		activity.handler.sendMessage(msg);
	}
}
