/*
 * Confirms an order removal by closing the adapter's shared dialog, then asking the adapter's
 * order manager to remove the order at the position captured at construction, identified by its
 * order code.
 */
package com.dravenex.zyyg.adapter;

import android.view.View;

import com.dravenex.zyyg.entity.OrderItem;

class ConfirmDialogListener implements View.OnClickListener {
	
	final OrderCancelDialogClickListener dialogListener;
	private final int position;
	private final OrderItem orderItem;

	ConfirmDialogListener(OrderCancelDialogClickListener dialogListener, int position,
			OrderItem orderItem) {
		this.dialogListener = dialogListener;
		this.position = position;
		this.orderItem = orderItem;
	}

	@Override
	public void onClick(View v) {
		dialogListener.adapter.myDialog.dismiss();
		dialogListener.adapter.orderManager.removeOrder(position, orderItem.getOrderCode());
	}

}
