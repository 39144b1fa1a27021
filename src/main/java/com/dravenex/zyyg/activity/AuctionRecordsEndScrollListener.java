/*
 * Scroll listener for the end tab's list in AuctionRecordsActivity that adds paging on top of
 * endList's own scroll handling. When a scroll state change finds the footer as the last visible
 * row and the list tag allows it, it puts the footer into its loading state and requests the next
 * status-10 page with request type 3. It shares items, page, footerView, moreText and
 * footerProgress with the activity.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AbsListView;

import com.dravenex.zyyg.utils.TagUtils;

class AuctionRecordsEndScrollListener implements AbsListView.OnScrollListener {
	final AuctionRecordsActivity activity;

	AuctionRecordsEndScrollListener(AuctionRecordsActivity activity) {
		this.activity = activity;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Forwards to endList so its own scroll handling keeps working.
		activity.endList.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.endList.onScrollStateChanged(view, scrollState);
		// With no items there is nothing to page, so only the forwarded scroll handling runs.
		if (!activity.items.isEmpty()) {
			boolean isEnd = false;
			try {
				// Any exception here counts as not being at the end, so no load starts.
				isEnd = view.getPositionForView(activity.footerView) == view.getLastVisiblePosition();
			} catch (Exception e) {
			}
			// The list's load state is kept in its tag as a number; here only 1 and 4 let a page
			// load start.
			int tag = TagUtils.toInt(activity.endList.getTag());
			// load the next page when the footer is reached and more pages exist or the last load failed
			if (((isEnd) && (tag == 1)) || ((isEnd) && (tag == 4))) {
				activity.moreText.setText("加载中");
				activity.footerProgress.setVisibility(View.VISIBLE);
				// Pages are 1-based with 20 records each (MyBiddingList asks num 20): with page at 20,
				// this requests page 2.
				int pageNum = activity.page / 20 + 1;
				// Auction status 10 targets the end tab's records.
				activity.loadRecords(3, pageNum + "", 10);
			}
		}
	}
}
