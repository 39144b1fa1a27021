/*
 * Forwards scroll events to the pull-to-refresh list. When scrolling stops with the footer as the
 * last visible row, it asks for the next page if the tag says more data exists or the last load
 * failed.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AbsListView;

import com.dravenex.zyyg.utils.TagUtils;

//添加滚动监听
class BiddingRoomScrollListener implements AbsListView.OnScrollListener {


	BiddingRoomScrollListener(BiddingThemeRoomActivity activity) {
		this.activity = activity;
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		activity.listView.onScroll(view, firstVisibleItem, visibleItemCount,
				totalItemCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.listView.onScrollStateChanged(view, scrollState);

		// 数据为空--不用继续下面代码了
		if (activity.rooms.isEmpty())
			return;


		boolean scrollEnd = false;
		try {
			// If getPositionForView throws, the list counts as not scrolled to the end.
			if (view.getPositionForView(activity.footerView) == view
					.getLastVisiblePosition())
				scrollEnd = true;
		} catch (Exception e) {
			scrollEnd = false;
		}

		int lvDataState = TagUtils.toInt(activity.listView.getTag());
		System.out.println(lvDataState);
		// 滚动到底部且可加载更多(1)或上次加载出错(4)
		if ((scrollEnd && lvDataState == 1)||
				(scrollEnd && lvDataState == 4)) {
			// Tag 2 makes later scroll events skip this block until the handler sets 1 or 4 again.
			activity.listView.setTag(2);
			activity.moreText.setText("加载中");
			activity.footerProgress.setVisibility(View.VISIBLE);

			// 当前pageIndex
			int pageIndex = activity.page / activity.pageSize + 1;
			activity.loadRooms(activity.handler, 3, pageIndex);
		}
	}
    final BiddingThemeRoomActivity activity;
}
