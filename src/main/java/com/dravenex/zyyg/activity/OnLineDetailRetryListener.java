/*
 * Retry button of a dialog raised by ProductDetailHandler; it reaches the detail screen through
 * the handler and calls its reload.
 */
package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

class OnLineDetailRetryListener implements DialogInterface.OnClickListener {
	final ProductDetailHandler handler;
	OnLineDetailRetryListener(ProductDetailHandler handler) {
		this.handler = handler;
	}

	/**
	 * Retry reloads the whole detail.
	 */
	public void onClick(DialogInterface dialog, int which) {
		handler.detailActivity.reload();
	}
}
