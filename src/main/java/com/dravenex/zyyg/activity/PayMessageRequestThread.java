/*
 * Thread wrapper that lets OrderCenterActivity run loadPayMessage off the UI thread; each instance
 * can be started only once.
 */
package com.dravenex.zyyg.activity;

/**
 *  获取支付单号
 * */
class PayMessageRequestThread extends Thread {
	final OrderCenterActivity activity;

	PayMessageRequestThread(OrderCenterActivity activity) {
		this.activity = activity;
	}

		@Override
		public void run() {
			// Only calls loadPayMessage on this background thread.
			activity.loadPayMessage();
		}
	}
