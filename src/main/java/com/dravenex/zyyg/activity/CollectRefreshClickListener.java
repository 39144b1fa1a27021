/*
 * Retry control for the collection list: it reloads page 1 through loadHandler with mode 2.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 我的收藏刷新点击监听器
 * 
 */
class CollectRefreshClickListener implements View.OnClickListener {
	final MyCollect collect;

	CollectRefreshClickListener(MyCollect myCollect) {
		collect = myCollect;
	}

	@Override
	public void onClick(View v) {
		collect.loadData(collect.loadHandler, 2, 1);
	}
}
