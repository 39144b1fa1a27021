package com.dravenex.zyyg.activity;

import android.widget.AbsListView;

import com.dravenex.zyyg.utils.TagUtils;

class AuctionRecordsScrollListener implements AbsListView.OnScrollListener {
	final AuctionRecordsActivity activity;

	AuctionRecordsScrollListener(AuctionRecordsActivity activity) {
		this.activity = activity;
	}

	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
		// Forwards to middleList so its own scroll handling keeps working.
		activity.middleList.onScroll(arg0, arg1, arg2, arg3);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.middleList.onScrollStateChanged(view, scrollState);
		if (!activity.items.isEmpty()) {
			boolean isEnd = false;
			try {
				// Any exception here counts as not being at the end, so no load starts.
				isEnd = view.getPositionForView(activity.footerView) == view.getLastVisiblePosition();
			} catch (Exception localException) {
			}
			int tag = TagUtils.toInt(activity.middleList.getTag());
			// load the next page when the footer is reached and more pages exist or the last load failed
			if (((isEnd) && (tag == 1)) || ((isEnd) && (tag == 4))) {
				activity.moreText.setText("加载中");
				activity.footerProgress.setVisibility(0);
				// Pages are 1-based with 20 records each (MyBiddingList asks num 20): with page at 20,
				// this requests page 2.
				int pageNum = activity.page / 20 + 1;
				// arg2 0 targets the middle tab's records.
				activity.loadRecords(3, pageNum + "", 0);
			}
		}
	}
}
