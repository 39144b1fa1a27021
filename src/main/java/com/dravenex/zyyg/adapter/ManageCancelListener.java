package com.dravenex.zyyg.adapter;

import android.view.View;

/**
 * Only closes the adapter's dialog. The order is not touched.
 */
class ManageCancelListener implements View.OnClickListener {
	final ManageDialogClickListener dialogListener;

	ManageCancelListener(ManageDialogClickListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public void onClick(View v) {
		dialogListener.adapter.myDialog.dismiss();
	}

}
