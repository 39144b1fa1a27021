/*
 * Closes the order-cancel dialog without acting. It reaches the dialog through the dialog
 * listener's adapter.myDialog, which holds the most recently created dialog.
 */
package com.dravenex.zyyg.adapter;

import android.view.View;

/**
 * Only closes the adapter's dialog. The order is not touched.
 */
class BiddingOrderCancelDismissListener implements View.OnClickListener {
	final BiddingOrderCancelDialogClickListener dialogListener;

	BiddingOrderCancelDismissListener(BiddingOrderCancelDialogClickListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public void onClick(View v) {
		dialogListener.adapter.myDialog.dismiss();
	}

}
