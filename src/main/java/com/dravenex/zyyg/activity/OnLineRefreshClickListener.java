/*
 * Retry button for the auction list: it hides the failure panel, then runs initLoader and
 * startLoad in that order.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 拍品详情重新加载点击处理
 * 
 */
class OnLineRefreshClickListener implements View.OnClickListener {
	final OnLineActionActivity activity;

	OnLineRefreshClickListener(OnLineActionActivity onlineactionactivity) {
		activity = onlineactionactivity;
	}

	@Override
	public void onClick(View v) {
		activity.loadFailLayout.setVisibility(View.GONE);
		activity.initLoader();
		activity.startLoad();
	}
}
