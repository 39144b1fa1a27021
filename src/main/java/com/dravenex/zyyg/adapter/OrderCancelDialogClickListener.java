/*
 * Click handler on an order row that asks before cancelling. Each click opens a dialog and wires
 * its ok and no buttons to listeners built from this one.
 */
package com.dravenex.zyyg.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.OrderItem;

/**
 * Shows a confirm dialog before removing an order. The row position is kept so the manager can
 * drop that row.
 */
class OrderCancelDialogClickListener implements View.OnClickListener {
	
	final OrderCenterAdapter adapter;
	private final int position;
	private final OrderItem orderItem;

	OrderCancelDialogClickListener(OrderCenterAdapter adapter, int position,
			OrderItem orderItem) {
		this.adapter = adapter;
		this.position = position;
		this.orderItem = orderItem;
	}

	@Override
	public void onClick(View v) {
		// A new dialog is made on every click and overwrites adapter.myDialog, so only the latest
		// one stays reachable through the adapter.
		adapter.myDialog = new AlertDialog.Builder(adapter.activity).create();
		adapter.myDialog.show();
		// The content is set after show(), because the AlertDialog installs its own layout when it
		// is first shown.
		adapter.myDialog.getWindow().setContentView(R.layout.order_dialog);
		// The ok listener receives the row position and the order, while the no listener receives
		// only this listener.
		adapter.myDialog.getWindow().findViewById(R.id.ok).setOnClickListener(new ConfirmDialogListener(this, position, orderItem));
		adapter.myDialog.getWindow().findViewById(R.id.no).setOnClickListener(new CancelDialogListener(this));
	}

	
	
}
