/*
 * Retry handler for the filter menu in OnLineActionActivity. It holds only the activity and leaves
 * the actual reload to startLoad.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 筛选数据重新加载点击监听器
 * 
 */
class OnLineFilterReloadClickListener implements View.OnClickListener {
	final OnLineActionActivity activity;

	OnLineFilterReloadClickListener(OnLineActionActivity onlineactionactivity) {
		activity = onlineactionactivity;
	}

	@Override
	public void onClick(View v) {
		// Hides the failure layout, then calls startLoad again.
		activity.menuLoadFailLayout.setVisibility(View.GONE);
		activity.startLoad();
	}
}
