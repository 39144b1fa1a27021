/*
 * Reload button for AddressActivity that hides all four sections and shows progress. It starts no
 * request itself, so any reload work happens inside showProgress.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 地址重新加载点击事件处理
 * 
 */
class AddressReloadClickListener implements View.OnClickListener {
	final AddressActivity activity;

	AddressReloadClickListener(AddressActivity addressActivity) {
		activity = addressActivity;
	}

	@Override
	public void onClick(View v) {
		// All four sections are hidden before progress shows.
		activity.setSectionVisibility(View.GONE, View.GONE, View.GONE, View.GONE);
		activity.showProgress();
	}
}
