/*
 * Handles a tab click by disabling only the tapped one of the four filter buttons and enabling the
 * other three. It then resets paging and reloads the price list from the first page, using the
 * tab's category string as the sort type.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.Button;

/**
 * 分类Tab切换按钮监听器
 * */
class CategoryFilterClickListener implements View.OnClickListener {
	
	private final SalesListActivity activity;
	
	private final Button button;
	private final String category;
	
	CategoryFilterClickListener(SalesListActivity activity,Button button,String category) {
		this.activity = activity;
		this.button = button;
		this.category = category;
	}
	
	@Override
	public void onClick(View v) {
		// Each button is disabled only when it is the tapped one, so the current tab cannot be
		// clicked again until another tab is chosen.
		if (button == activity.myPriceRadio) {
			activity.myPriceRadio.setEnabled(false);
		} else {
			activity.myPriceRadio.setEnabled(true);
		}

		if (button == activity.timeRadio) {
			activity.timeRadio.setEnabled(false);
		} else {
			activity.timeRadio.setEnabled(true);
		}

		if (button == activity.waitSalesRadio) {
			activity.waitSalesRadio.setEnabled(false);
		} else {
			activity.waitSalesRadio.setEnabled(true);
		}

		if (button == activity.endSalesRadio) {
			activity.endSalesRadio.setEnabled(false);
		} else {
			activity.endSalesRadio.setEnabled(true);
		}

		activity.sortType = category;// 根据不同分类标示字符串，从网络请求数据刷新界面
		activity.pageOffset = 0;// 由于切换了分类，从头开始
		// Clearing lastCount lets PriceListHandler show the full load-failure view if this first
		// request fails.
		activity.lastCount = 0;
		activity.loadMode = 0;
		activity.switchView(1);// 加载中View
		activity.loadPrices(activity.sortType, activity.pageOffset, activity.loadHandler, 4, 1, activity.price, activity.code);

	}
}
