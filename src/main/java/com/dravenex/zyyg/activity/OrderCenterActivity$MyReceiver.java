package com.dravenex.zyyg.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 通过广播实现各个页面数据实时刷新  如：有数据的新增 */
public class OrderCenterActivity$MyReceiver extends BroadcastReceiver {
	final OrderCenterActivity activity;
	
	public OrderCenterActivity$MyReceiver(OrderCenterActivity orderCenterActivity) {
		activity = orderCenterActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Refresh with the current status filter (type 2, page 0), replacing the items shown.
		activity.fetchOrders(activity.statusFilter, 0, activity.pageHandler, 2);
	}      
}
