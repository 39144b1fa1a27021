/*
 * Filter button on the auction list: it toggles the sliding menu, clears initialized and shows
 * enhanceFrame with the fade. Clearing the flag keeps the open listener from starting the same
 * fade again.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 拍品筛选按钮事件监听器
 * 
 */
class OnLineMenuButtonClickListener implements View.OnClickListener {
	final OnLineActionActivity activity;

	OnLineMenuButtonClickListener(OnLineActionActivity onlineactionactivity) {
		activity = onlineactionactivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.slidingMenu.isMenuShowing()) {
			activity.slidingMenu.showContent();
		} else {
			activity.slidingMenu.showMenu();
		}
		activity.initialized = false;
		activity.enhanceFrame.setVisibility(View.VISIBLE);
		activity.enhanceFrame.startAnimation(activity.fadeAnimation);

	}
}
