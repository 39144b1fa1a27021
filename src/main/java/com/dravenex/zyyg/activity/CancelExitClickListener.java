/*
 * Negative button of the network-error dialog: it closes the dialog, then finishes the detail
 * activity that owns the handler.
 */
package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

class CancelExitClickListener implements DialogInterface.OnClickListener {
	final ProductDetailHandler handler;
	CancelExitClickListener(ProductDetailHandler handler) {
		this.handler = handler;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		handler.detailActivity.finish();
	}
}
