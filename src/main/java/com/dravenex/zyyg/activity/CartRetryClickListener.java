package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

class CartRetryClickListener implements DialogInterface.OnClickListener {

	/**
	 * Retry button of the network error dialog, which calls the activity's deleteSelected.
	 */
	CartRetryClickListener(CartHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.deleteSelected();
	}
    final CartHandler handler;
}
