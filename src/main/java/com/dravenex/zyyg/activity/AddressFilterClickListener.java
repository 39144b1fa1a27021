package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 地址重新加载点击事件处理
 * 
 */
class AddressFilterClickListener implements View.OnClickListener {
	final AddressActivity activity;

	AddressFilterClickListener(AddressActivity addressActivity) {
		activity = addressActivity;
	}

	@Override
	public void onClick(View v) {
		// 8 is the value of View.GONE, so all four sections are hidden before progress shows.
		activity.setSectionVisibility(8, 8, 8, 8);
		activity.showProgress();
	}
}
