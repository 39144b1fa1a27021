/*
 * Relays scroll events of the auction list to its pull-to-refresh view, and loads the next page
 * when the footer reaches the last visible slot. The list's tag holds the load state it shares
 * with OnlineListHandler: 1 or 4 allow a load, 2 marks a load in progress, and 3 means no more
 * rows.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AbsListView;

import com.dravenex.zyyg.utils.TagUtils;

/*
 * 拍卖会列表滚动监听
 */
class ActionListScrollListener implements AbsListView.OnScrollListener {
	private final OnLineActionActivity activity;
	ActionListScrollListener(OnLineActionActivity activity) {
		this.activity = activity;
	}

	/**
	 * 滚动时
	 */
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.refreshList.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	/**
	 * 滚动状态改变时
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.refreshList.onScrollStateChanged(view, scrollState);
		// 数据为空--不处理
		if (activity.items.isEmpty())
			return;

		boolean loadMoreEnable = false;
		try {
			// Any exception while locating the footer counts as not being at the end.
			if (view.getPositionForView(activity.footerView) == view.getLastVisiblePosition())
				loadMoreEnable = true;
		} catch (Exception e) {
			loadMoreEnable = false;
		}

		int lvDataState = TagUtils.toInt(activity.refreshList.getTag());
		if (loadMoreEnable && lvDataState == 1 || loadMoreEnable && lvDataState == 4) {
			// 当前状态，可以加载更多
			activity.refreshList.setTag(2);
			activity.footerMoreText.setText("加载中");
			activity.footerProgress.setVisibility(View.VISIBLE);
			// pageNum 10 gives page 10/5+1 = 3, at five rows per page.
			int pageIndex = activity.pageNum / 5 + 1;// 下一页
			activity.loadData(pageIndex, activity.refreshHandler, 3, activity.code, activity.price);// 刷新数据
		}
	}
}
