/*
 * Applies the filter-data result to the sliding menu. what 1 shows the filter list and confirm
 * button and fills selectItems from selectData's titles; 0 and -1 hide both and show the empty or
 * the failure panel. The menu progress panel is hidden for every message.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 拍品筛选数据加载处理
 * 
 */
class OnLineActionHandler extends Handler {
	final OnLineActionActivity activity;

	OnLineActionHandler(OnLineActionActivity onlineactionactivity) {
		activity = onlineactionactivity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.menuProgressLayout.setVisibility(View.GONE);
		if (msg.what == 1) {
			activity.menuLoadFailLayout.setVisibility(View.GONE);
			activity.selectList.setVisibility(View.VISIBLE);
			activity.sureButton.setVisibility(View.VISIBLE);
			activity.selectItems.clear();
			activity.selectItems.addAll(activity.selectData.getTitles());
			activity.selectAdapter.notifyDataSetChanged();
		}
		// Only the what 1 branch hides the failure panel; this branch leaves it as it was.
		if (msg.what == 0) {
			activity.selectList.setVisibility(View.GONE);
			activity.sureButton.setVisibility(View.GONE);
			activity.menuNoDataLayout.setVisibility(View.VISIBLE);
		}
		if (msg.what == -1) {
			activity.selectList.setVisibility(View.GONE);
			activity.sureButton.setVisibility(View.GONE);
			activity.menuLoadFailLayout.setVisibility(View.VISIBLE);
		}
	}
}
