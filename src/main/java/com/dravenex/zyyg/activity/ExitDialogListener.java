package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

/**
 * Cancels the dialog first, then finishes the activity held by handler.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {
	final ProductDetailLoadHandler handler;
	ExitDialogListener(ProductDetailLoadHandler handler){this.handler=handler;}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		handler.activity.finish();
	}
}
