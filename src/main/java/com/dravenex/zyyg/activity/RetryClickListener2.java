package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

class RetryClickListener2 implements DialogInterface.OnClickListener {
	final ProductDetailHandler handler;
	RetryClickListener2(ProductDetailHandler handler) {
		this.handler = handler;
	}

	/**
	 * Retry reloads the whole detail.
	 */
	public void onClick(DialogInterface dialog, int which) {
		handler.detailActivity.reload();
	}
}
