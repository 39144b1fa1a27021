/*
 * Retries loading the sales filter data after a failure. It hides the failure layout and calls the
 * activity's loadFilterData.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 加载筛选数据按钮事件监听器
 * */
class SalesFilterReloadListener implements View.OnClickListener {
	
	private final SalesListActivity activity;
	
	SalesFilterReloadListener(SalesListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Hidden first so SalesListHandler can show the layout for whichever outcome applies.
		activity.menuLoadFailLayout.setVisibility(View.GONE);
		activity.loadFilterData();
	}
	
}
