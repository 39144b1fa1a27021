/*
 * Passes every scroll event and every scroll-state change on to the activity's listView. The list
 * then still receives them while this object is its registered scroll listener.
 */
package com.dravenex.zyyg.activity;

import android.widget.AbsListView;

/**
 * 给listview的监听器
 */
class BiddingThemeScrollListener implements AbsListView.OnScrollListener {
	private final BiddingThemeActivity activity;

	BiddingThemeScrollListener(BiddingThemeActivity biddingThemeActivity) {
		activity = biddingThemeActivity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		activity.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	// 滚动的时候--空闲、滚动、甩屏
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.listView.onScrollStateChanged(view, scrollState);
	}
}
