/*
 * Back control for the search screen: when opened from home it just closes; otherwise it returns
 * result code -100 to the caller first, as onBackPressed does.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class SearchBackListener implements View.OnClickListener {
	final searchActivity activity;

	SearchBackListener(searchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("home".equals(this.activity.sourceFlag)) {
			this.activity.finish();
		} else {
			Intent intent = new Intent();
			this.activity.setResult(-100, intent);
			this.activity.finish();
		}
	}
}
