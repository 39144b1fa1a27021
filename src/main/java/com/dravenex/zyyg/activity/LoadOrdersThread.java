package com.dravenex.zyyg.activity;

/**
 *  加载订单数据
 * */
class LoadOrdersThread extends Thread {
	final OrderCenterActivity activity;

	LoadOrdersThread(OrderCenterActivity activity) {
		this.activity = activity;
	}

		@Override
		public void run() {
			// Only calls reloadOrders on this background thread.
			activity.reloadOrders();
		}
	}
