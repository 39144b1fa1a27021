/*
 * Negative button of the cart network error dialog; it only cancels the dialog and does nothing
 * else.
 */
package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

class CartCancelClickListener implements DialogInterface.OnClickListener {
	
	CartCancelClickListener(CartHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	private final CartHandler handler;
}
