/*
 * When onAction is called, reloads the first page of orders under the current status filter. It
 * uses request type 2, which makes the refresh handler scroll to the top.
 */
package com.dravenex.zyyg.activity;

import com.dravenex.zyyg.ui.ActionCallback;

/**
	 * 操作成功后,提供重载数据方法
	 */
class OrderReloadCallback implements ActionCallback {
	final OrderCenterActivity activity;

	OrderReloadCallback(OrderCenterActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onAction() {
			activity.fetchOrders(activity.statusFilter, 0, activity.pageHandler,
					2);
		}
	}
