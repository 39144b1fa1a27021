/*
 * Retries the promise-money list on tap by reloading page "1" with refresh type 2.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class PromiseMoneyRetryListener implements View.OnClickListener {
	final PromiseMoneyActivity activity;

	PromiseMoneyRetryListener(PromiseMoneyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadPage("1", 2);
	}

}
