/*
 * Holds one order fixed at construction. Of that order, only the order code reaches
 * confirmReceipt, so the pay money and other fields play no part here.
 */
package com.dravenex.zyyg.adapter;

import android.view.View;

import com.dravenex.zyyg.entity.OrderItem;

/**
 * Confirms receipt of the bound order through the adapter's OrderManager, without a confirmation
 * dialog.
 */
class OrderReceiveClickListener implements View.OnClickListener {
	
	final OrderCenterAdapter adapter;
	private final OrderItem orderItem;

	OrderReceiveClickListener(OrderCenterAdapter adapter, OrderItem orderItem) {
		this.adapter = adapter;
		this.orderItem = orderItem;
	}

	@Override
	public void onClick(View v) {
		adapter.orderManager.confirmReceipt(orderItem.getOrderCode());
	}

}
