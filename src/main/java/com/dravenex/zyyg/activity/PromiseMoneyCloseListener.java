/*
 * Closes the promise-money screen when the close view is tapped, by finishing the activity.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class PromiseMoneyCloseListener implements View.OnClickListener {
	final PromiseMoneyActivity activity;

	PromiseMoneyCloseListener(PromiseMoneyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
