/*
 * Opens searchActivity with flag "category", and its result comes back to SalesListActivity under
 * request code 100.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/** 搜索按钮监听器 */
class SearchClickListener implements View.OnClickListener {

	private final SalesListActivity activity;
	
	SearchClickListener(SalesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,searchActivity.class);
		intent.putExtra("flag", "category");
		activity.startActivityForResult(intent, 100);
	}
	
}
