package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * Closes the detail screen when clicked.
 */
class FinishClickListener2 implements View.OnClickListener {
	final OnLineDatial detailActivity;

	FinishClickListener2(OnLineDatial detailActivity) {
		this.detailActivity = detailActivity;
	}

	public void onClick(View v) {
		detailActivity.finish();
	}
}
