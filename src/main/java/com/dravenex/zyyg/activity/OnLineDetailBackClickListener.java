/*
 * Back handler bound to the OnLineDatial screen. Because finish runs without setResult, a caller
 * waiting on a result gets RESULT_CANCELED.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * Closes the detail screen when clicked.
 */
class OnLineDetailBackClickListener implements View.OnClickListener {
	final OnLineDatial detailActivity;

	OnLineDetailBackClickListener(OnLineDatial detailActivity) {
		this.detailActivity = detailActivity;
	}

	public void onClick(View v) {
		detailActivity.finish();
	}
}
