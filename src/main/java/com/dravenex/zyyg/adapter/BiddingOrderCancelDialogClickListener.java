/*
 * Opens a confirmation dialog for cancelling one order, using the order_dialog layout. It wires
 * the dialog's ok button to a confirm listener that removes the order and its no button to one
 * that only closes the dialog.
 */
package com.dravenex.zyyg.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.OrderItem;

/**
 * Confirm-then-remove flow. The dialog is stored on the adapter so that
 * BiddingOrderCancelConfirmListener and BiddingOrderCancelDismissListener can dismiss it.
 */
class BiddingOrderCancelDialogClickListener implements View.OnClickListener {
	
	final OrderCenterAdapter adapter;
	private final int position;
	private final OrderItem orderItem;

	BiddingOrderCancelDialogClickListener(OrderCenterAdapter adapter, int position,
			OrderItem orderItem) {
		this.adapter = adapter;
		this.position = position;
		this.orderItem = orderItem;
	}

	@Override
	public void onClick(View v) {
		// Each tap builds a new dialog and replaces adapter.myDialog, so the confirm and dismiss
		// listeners always reach the latest one.
		adapter.myDialog = new AlertDialog.Builder(adapter.activity).create();
		adapter.myDialog.show();
		// The content is replaced after show(), so the ok and no buttons of order_dialog exist
		// when the listeners are attached.
		adapter.myDialog.getWindow().setContentView(R.layout.order_dialog);
		adapter.myDialog.getWindow().findViewById(R.id.ok).setOnClickListener(new BiddingOrderCancelConfirmListener(this, position, orderItem));
		adapter.myDialog.getWindow().findViewById(R.id.no).setOnClickListener(new BiddingOrderCancelDismissListener(this));
	}

	
	
}
