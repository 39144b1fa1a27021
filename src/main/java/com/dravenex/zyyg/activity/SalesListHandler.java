/*
 * Updates the sliding menu's filter list from a LoadSalesThread result after hiding the menu
 * progress layout. what 1 shows the list and confirm button and refills menuItems from
 * selectData's titles. 0 shows the no-data layout and -1 the load-failure layout, and both hide
 * the list and button.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 获取筛选数据的Handler
 * */
class SalesListHandler extends Handler {

	private final SalesListActivity activity;
	
	SalesListHandler(SalesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.menuProgressLayout.setVisibility(View.GONE);//隐藏进度条
		if(msg.what == 1){
			activity.menuLoadFailLayout.setVisibility(View.GONE);
			activity.selectList.setVisibility(View.VISIBLE);
			activity.sureButton.setVisibility(View.VISIBLE);
			// Clearing before addAll replaces the old items instead of appending to them.
			activity.menuItems.clear();
			activity.menuItems.addAll(activity.selectData.getTitles());//更新Item数据
			activity.selectAdapter.notifyDataSetChanged();
		}
		//没有数据
		if(msg.what == 0){
			activity.selectList.setVisibility(View.GONE);
			activity.sureButton.setVisibility(View.GONE);
			activity.menuNoDataLayout.setVisibility(View.VISIBLE);
		}
		//数据加载加载失败
		if(msg.what == -1){
			activity.selectList.setVisibility(View.GONE);
			activity.sureButton.setVisibility(View.GONE);
			activity.menuLoadFailLayout.setVisibility(View.VISIBLE);
		}
	}
	
}
