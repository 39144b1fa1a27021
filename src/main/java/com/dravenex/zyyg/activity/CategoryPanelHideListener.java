/*
 * Hides the category list and shows the price list in its place; the show listener does the
 * reverse, so only one is visible.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 分类隐藏点击事件监听器
 * 
 */
class CategoryPanelHideListener implements View.OnClickListener {
	final NPjCategoryActivity activity;

	CategoryPanelHideListener(NPjCategoryActivity npjCategoryActivity) {
		activity = npjCategoryActivity;
	}

	@Override
	public void onClick(View view) {
		activity.priceListView.setVisibility(View.VISIBLE);
		activity.categoryListView.setVisibility(View.GONE);
	}
}
