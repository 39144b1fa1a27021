/*
 * Forwards scroll events to the pull-to-refresh list and loads the next page once the footer is
 * the last visible row. A load starts only while the list tag is 1 or 4, the values the update
 * handler sets after a full page and after an error; the tag becomes 2 first, so further scrolls
 * don't start a second load.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AbsListView;

import com.dravenex.zyyg.utils.TagUtils;

/**
 * 我的收藏滚动事件监听器
 * 
 */
class CollectScrollListener implements AbsListView.OnScrollListener {
	final MyCollect collect;

	CollectScrollListener(MyCollect myCollect) {
		collect = myCollect;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		collect.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		collect.listView.onScrollStateChanged(view, scrollState);
		if (collect.items.isEmpty()) {
			return;
		}
		boolean dataComplete = false;

		try {
			// Any exception here is swallowed and leaves dataComplete false, so no page is
			// requested.
			if (view.getPositionForView(collect.footerView) == view.getLastVisiblePosition()) {
				dataComplete = true;
			}
		} catch (Exception e) {
		}
		int tag = TagUtils.toInt(collect.listView.getTag());
		if (dataComplete && tag == 1 || dataComplete && tag == 4) {
			// Integer division: a pageCount of 10 gives 10 / 5 + 1 = 3, and 12 also gives 3.
			int pageNum = collect.pageCount / 5 + 1;
			collect.listView.setTag(2);
			collect.footerMoreText.setText("加载中");
			collect.footerProgress.setVisibility(View.VISIBLE);
			collect.loadData(collect.loadHandler, 3, pageNum);
		}
	}
}
