/*
 * Shows the category list and hides the price list, the mirror of the hide listener, so only one
 * of the two views is visible.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 分类展示点击监听器
 * 
 */
class CategoryPanelShowListener implements View.OnClickListener {
	final NPjCategoryActivity activity;

	CategoryPanelShowListener(NPjCategoryActivity npjCategoryActivity) {
		activity = npjCategoryActivity;
	}

	@Override
	public void onClick(View view) {
		activity.priceListView.setVisibility(View.GONE);
		activity.categoryListView.setVisibility(View.VISIBLE);
	}
}
