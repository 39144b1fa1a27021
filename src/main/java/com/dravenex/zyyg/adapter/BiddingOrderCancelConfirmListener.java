/*
 * Confirm button of the order-cancel dialog. It closes the dialog, then asks the adapter's
 * orderManager to remove the order at the stored position, using its order code.
 */
package com.dravenex.zyyg.adapter;

import android.view.View;

import com.dravenex.zyyg.entity.OrderItem;

/**
 * Dismisses the adapter's dialog, then removes the order by its stored position and code.
 */
class BiddingOrderCancelConfirmListener implements View.OnClickListener {
	final BiddingOrderCancelDialogClickListener dialogListener;
	/**
	 * The position and the order are captured when the dialog opens, so the removal uses the row
	 * that was tapped then.
	 */
	private final int position;
	private final OrderItem orderItem;

	BiddingOrderCancelConfirmListener(BiddingOrderCancelDialogClickListener dialogListener, int position,
			OrderItem orderItem) {
		this.dialogListener = dialogListener;
		this.position = position;
		this.orderItem = orderItem;
	}

	@Override
	public void onClick(View v) {
		// Dismissing first closes the dialog before removeOrder runs.
		dialogListener.adapter.myDialog.dismiss();
		dialogListener.adapter.orderManager.removeOrder(position, orderItem.getOrderCode());
	}

}
