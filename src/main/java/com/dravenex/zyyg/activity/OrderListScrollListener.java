/*
 * Passes scroll events on to the pull-to-refresh list. It loads the next page of orders when the
 * footer row becomes the last visible item. The list's tag is a load state shared with
 * OrderListRefreshHandler, so only one fetch runs at a time.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AbsListView;

import com.dravenex.zyyg.utils.TagUtils;

class OrderListScrollListener implements AbsListView.OnScrollListener{
	final OrderCenterActivity activity;

	OrderListScrollListener(OrderCenterActivity activity) {
		this.activity = activity;
	}

	/**
	 * 滚动<br>
	 * 当滚动到底部并且没有在加载数据时加载;
	 * 
	 */
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			activity.orderListView.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			activity.orderListView.onScrollStateChanged(view, scrollState);
			if (activity.orderItems.isEmpty()) {
				return;
			}
			boolean scrollEnd = false;
			try {
				// Any exception from the footer lookup counts as not being at the end.
				if (view.getPositionForView(activity.footerView) == view
						.getLastVisiblePosition())
					scrollEnd = true;
			} catch (Exception e) {
				scrollEnd = false;
			}
			int lvDataState = TagUtils.toInt(activity.orderListView.getTag());
			// Loads only at the end, and only with tag 1 (more pages) or tag 4 (last load failed).
			// Setting tag 2 blocks repeat loads until the handler sets a new tag.
			if (scrollEnd && lvDataState == 1
					|| scrollEnd && lvDataState == 4) {
				activity.orderListView.setTag(2);
				activity.footerMoreView.setText("加载中");
				activity.footerProgress.setVisibility(View.VISIBLE);
				// The next page number comes from pageNo in steps of 20, so pageNo 40 gives page
				// 3. Request type 3 marks a load-more.
				int page = activity.pageNo / 20 + 1;
				activity.fetchOrders(activity.statusFilter, page, activity.pageHandler,
						3);
			}
		}
	}
