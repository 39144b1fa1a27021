/*
 * Closes the advice screen by finishing its activity when the bound view is clicked.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class AdviceArtsBackListener implements View.OnClickListener {
	final AdviceArtsActivity activity;

	AdviceArtsBackListener(AdviceArtsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
