/*
 * Closes the order adapter's shared dialog when its cancel control is clicked, reaching the dialog
 * through the listener it was built with.
 */
package com.dravenex.zyyg.adapter;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	
	final OrderCancelDialogClickListener dialogListener;

	CancelDialogListener(OrderCancelDialogClickListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public void onClick(View v) {
		dialogListener.adapter.myDialog.dismiss();
	}

}
