/*
 * Button listener for the checkout network error dialog; onClick does nothing, and AlertDialog
 * dismisses itself after the press.
 */
package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

class CartEmptyDialogClickListener implements DialogInterface.OnClickListener {

	CartEmptyDialogClickListener(CartCheckoutClickListener listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
    final CartCheckoutClickListener listener;
}
