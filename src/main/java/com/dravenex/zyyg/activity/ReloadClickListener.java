/*
 * Restarts the price list from page offset 0 after showing the loading layouts. It then toggles
 * the sliding menu: if the menu is showing it shows the content, otherwise it shows the menu.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 重新加载价格列表监听器
 * */
class ReloadClickListener implements View.OnClickListener {

	private final SalesListActivity activity;
	
	ReloadClickListener(SalesListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.noDataLayout.setVisibility(View.GONE);
		activity.priceList.setVisibility(View.GONE);
		activity.headProgress.setVisibility(View.VISIBLE);
		activity.progressLayout.setVisibility(View.VISIBLE);
		
		activity.pageOffset = 0;// 重置分页参数
		activity.loadPrices(activity.sortType, activity.pageOffset, activity.loadHandler,4,1,activity.price, activity.code);

		if (activity.slidingMenu.isMenuShowing()) {
			activity.slidingMenu.showContent();
		} else {
			activity.slidingMenu.showMenu();
		}
	}
	
}
