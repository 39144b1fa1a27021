package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

/**
 * Cancels the dialog first, then finishes the activity held by owner2.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {
	final ProductDetailLoadHandler owner2;
	ExitDialogListener(ProductDetailLoadHandler owner2){this.owner2=owner2;}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		owner2.activity.finish();
	}
}
