/*
 * Applies the filter menu's choice: it hides the failure, empty and list panels, shows progress,
 * resets pageNum to 0 and reloads page 1 with mode 4 using the current code and price, then
 * toggles the sliding menu.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 拍品滑动菜单收起详情
 * 
 */
class MenuToggleClickListener implements View.OnClickListener {
	final OnLineActionActivity activity;

	MenuToggleClickListener(OnLineActionActivity onlineactionactivity) {
		activity = onlineactionactivity;
	}

	@Override
	public void onClick(View v) {
		activity.menuLoadFailLayout.setVisibility(View.GONE);
		activity.noDataLayout.setVisibility(View.GONE);
		activity.listLayout.setVisibility(View.GONE);
		activity.progressLayout.setVisibility(View.VISIBLE);

		activity.pageNum = 0;
		activity.loadData(1, activity.refreshHandler, 4, activity.code, activity.price);
		if (activity.slidingMenu.isMenuShowing()) {
			activity.slidingMenu.showContent();
		} else {
			activity.slidingMenu.showMenu();
		}
	}
}
