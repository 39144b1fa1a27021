/*
 * Back button on the category screen; it finishes the activity and returns to whichever screen
 * started it.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 返回点击监听器
 * 
 */
class CategoryBackClickListener implements View.OnClickListener {
	final NPjCategoryActivity activity;

	CategoryBackClickListener(NPjCategoryActivity npjCategoryActivity) {
		activity = npjCategoryActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
