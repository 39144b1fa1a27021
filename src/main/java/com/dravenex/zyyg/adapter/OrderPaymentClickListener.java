/*
 * Click handler that starts payment for one order straight away through the adapter's
 * OrderManager. The order is fixed at construction, so each bound row needs its own listener.
 */
package com.dravenex.zyyg.adapter;

import android.view.View;

import com.dravenex.zyyg.entity.OrderItem;

class OrderPaymentClickListener implements View.OnClickListener {
	
	final OrderCenterAdapter adapter;
	private final OrderItem orderItem;

	OrderPaymentClickListener(OrderCenterAdapter adapter, OrderItem orderItem) {
		this.adapter = adapter;
		this.orderItem = orderItem;
	}

	@Override
	public void onClick(View v) {
		// Passes the order code as both wxCode and orderCode, together with the order's pay money.
		adapter.orderManager.confirmPayment(orderItem.getOrderCode(), orderItem.getOrderCode(), orderItem.getPayMoney());
	}

}
