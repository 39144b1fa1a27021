/*
 * Opens the order detail screen for the order captured at construction. It passes that order's
 * code as "orderCode" and the adapter's order type as "orderType", and launches from the adapter's
 * activity. Unlike the row-tap listener, it does not check the order type.
 */
package com.dravenex.zyyg.adapter;

import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.activity.OrderDetailActivity;
import com.dravenex.zyyg.entity.OrderItem;

class OrderDetailClickListener implements View.OnClickListener {
	
	final OrderCenterAdapter adapter;
	private final OrderItem orderItem;

	OrderDetailClickListener(OrderCenterAdapter adapter,
			OrderItem orderItem) {
		this.adapter = adapter;
		this.orderItem = orderItem;
	}

	@Override
	public void onClick(View v) {
			Intent intent = new Intent(adapter.activity,OrderDetailActivity.class);
			intent.putExtra("orderCode", orderItem.getOrderCode());
			intent.putExtra("orderType", adapter.orderType);
			adapter.activity.startActivity(intent);

	}
}
