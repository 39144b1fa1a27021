/*
 * Retry button on the category screen; it hands the work to the activity's showLoading.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 重新加载点击监听器
 * 
 */
class CategoryReloadClickListener implements View.OnClickListener {
	final NPjCategoryActivity activity;

	CategoryReloadClickListener(NPjCategoryActivity npjCategoryActivity) {
		activity = npjCategoryActivity;
	}

	@Override
	public void onClick(View view) {
		activity.showLoading();
	}
}
