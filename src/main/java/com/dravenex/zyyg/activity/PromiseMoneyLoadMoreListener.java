/*
 * On the list's action callback, reloads page "1" with refresh type 2, the same request the retry
 * button makes.
 */
package com.dravenex.zyyg.activity;

import com.dravenex.zyyg.ui.ActionCallback;

class PromiseMoneyLoadMoreListener implements ActionCallback {
	final PromiseMoneyActivity activity;

	PromiseMoneyLoadMoreListener(PromiseMoneyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.loadPage("1", 2);
	}
}
