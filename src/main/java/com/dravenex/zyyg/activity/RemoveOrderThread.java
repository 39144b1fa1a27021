/*
 * Asks appContext to remove one order and reports back to the activity's handler. The list
 * position captured when the thread was built comes back on success. It points at the right row
 * only if orderItems has not changed since then.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

class RemoveOrderThread extends Thread {

		final OrderCenterActivity activity;
		private final String orderId;
		private final int position;

		RemoveOrderThread(OrderCenterActivity activity, String orderId, int position) {
			this.activity = activity;
			this.orderId = orderId;
			this.position = position;
		}

		@Override
		public void run() {
			Message msg = new Message();
			try {
				boolean deleteFlag = activity.appContext.removeOrder(
						activity.appContext.getkey(), orderId);
				if (deleteFlag) {
					msg.what = 1;
					// position goes back in obj so OrderActionHandler can remove that row. Failure
					// and exceptions send -1 without it.
					msg.obj = position;
				} else {
					msg.what = -1;
				}
				activity.handler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = -1;
				activity.handler.sendMessage(msg);
			}
		}
	}
