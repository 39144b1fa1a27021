/*
 * Pull-to-refresh callback for the collection list; it reloads page 1 through loadHandler with
 * mode 2.
 */
package com.dravenex.zyyg.activity;

import com.dravenex.zyyg.ui.ActionCallback;

/**
 * 我的收藏刷新操作设定
 * 
 */
class CollectRefreshListener implements ActionCallback {
	final MyCollect collect;

	CollectRefreshListener(MyCollect myCollect) {
		collect = myCollect;
	}

	@Override
	public void onAction() {
		collect.loadData(collect.loadHandler, 2, 1);
	}
}
