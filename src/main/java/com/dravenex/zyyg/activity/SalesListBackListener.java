/*
 * Closes the screen by finishing SalesListActivity when the view this listener is attached to is
 * clicked.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 返回按钮监听器
 * */
class SalesListBackListener implements View.OnClickListener {
	
	private final SalesListActivity activity;
	
	SalesListBackListener(SalesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
