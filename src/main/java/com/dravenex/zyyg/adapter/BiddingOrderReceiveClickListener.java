/*
 * Receipt button of an order row. It passes the order code of the item captured at bind time to
 * the adapter's orderManager.
 */
package com.dravenex.zyyg.adapter;

import android.view.View;

import com.dravenex.zyyg.entity.OrderItem;

/**
 * On click, passes this order's code to the OrderManager's confirmReceipt.
 */
class BiddingOrderReceiveClickListener implements View.OnClickListener {
	
	final OrderCenterAdapter adapter;
	private final OrderItem orderItem;

	BiddingOrderReceiveClickListener(OrderCenterAdapter adapter,
			OrderItem orderItem) {
		this.adapter = adapter;
		this.orderItem = orderItem;
	}

	@Override
	public void onClick(View v) {
		adapter.orderManager.confirmReceipt(orderItem.getOrderCode());
	}
}
