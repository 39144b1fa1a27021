/*
 * Pull-to-refresh callback for the auction list; it reloads page 1 through refreshHandler with
 * mode 2, keeping the current code and price.
 */
package com.dravenex.zyyg.activity;

import com.dravenex.zyyg.ui.ActionCallback;

/**
 * 拍品列表刷新事件监听器
 * 
 */
class OnLineRefreshListener implements ActionCallback {
	final OnLineActionActivity activity;

	OnLineRefreshListener(OnLineActionActivity onlineactionactivity) {
		activity = onlineactionactivity;
	}

	@Override
	public void onAction() {
		activity.loadData(1, activity.refreshHandler, 2, activity.code, activity.price);
	}
}
