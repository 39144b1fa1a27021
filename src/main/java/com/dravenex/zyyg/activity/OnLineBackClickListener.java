/*
 * Back button on the auction list; it finishes the activity and returns to the screen that opened
 * it.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 拍品列表点击返回时事件监听器
 * 
 */
class OnLineBackClickListener implements View.OnClickListener {
	final OnLineActionActivity activity;

	OnLineBackClickListener(OnLineActionActivity onlineactionactivity) {
		activity = onlineactionactivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
