/*
 * Runs on the handler's thread to turn a finished records load into screen state. It hides the
 * loading spinner and passes the result to the activity's updateItems unless the load failed. It
 * then sets the list tags, the footer text, which tab is clickable and which list is shown. Both
 * adapters are always refreshed together, and the tab named by arg2 is made unclickable while the
 * other is enabled. A pull-to-refresh load (arg1 of 2) also ends the refresh animation with a
 * timestamp and scrolls both lists back to the top.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Date;

/**
 * Applies one load result to both record tabs. msg.what is -1 for failure, 0 for nothing loaded
 * (no data on a first page, the last page after it), 1..19 for a last page and 20 or more for more
 * pages. arg2 picks the tab: 0 is middle, 10 is end.
 */
class AuctionRecordsHandler extends Handler {
	final AuctionRecordsActivity activity;

	AuctionRecordsHandler(AuctionRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The footer is shown by default; the empty-first-page branch below hides it again.
		activity.progressLayout.setVisibility(View.GONE);
		activity.footerView.setVisibility(View.VISIBLE);
		if (msg.what != -1) {

			// Only successful loads reach updateItems, so a failure leaves the rows already loaded
			// untouched.
			activity.updateItems(msg.what, msg.obj, msg.arg1, msg.arg2);
		}
		// An empty first page hides both lists in favour of the no-data view and drops the footer,
		// since there is nothing to page through.
		if ((activity.page == 0) && (msg.what == 0)) {
			activity.middleAdapter.notifyDataSetChanged();
			activity.endAdapter.notifyDataSetChanged();
			if (msg.arg2 == 0) {
				activity.middleTab.setClickable(false);
				activity.endTab.setClickable(true);
			}
			if (msg.arg2 == 10) {
				activity.middleTab.setClickable(true);
				activity.endTab.setClickable(false);
			}
			activity.middleList.setVisibility(View.GONE);
			activity.endList.setVisibility(View.GONE);
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.footerView.setVisibility(View.GONE);
		}
		// list tags: 3 = all loaded, 1 = more pages available, 4 = last load failed
		if ((msg.what < 20) && (msg.what >= 0) && (activity.page > 0)) {
			// A short or empty later page means the end was reached; for example, what 7 with page
			// 2 sets tag 3 and shows the all-loaded text.
			activity.middleList.setTag(Integer.valueOf(3));
			activity.endList.setTag(Integer.valueOf(3));
			activity.middleAdapter.notifyDataSetChanged();
			activity.endAdapter.notifyDataSetChanged();
			activity.moreText.setText("加载完毕");
			if (msg.arg2 == 0) {
				activity.middleList.setVisibility(View.VISIBLE);
				activity.endList.setVisibility(View.GONE);
				activity.middleTab.setClickable(false);
				activity.endTab.setClickable(true);
			}
			if (msg.arg2 == 10) {
				activity.middleList.setVisibility(View.GONE);
				activity.endList.setVisibility(View.VISIBLE);
				activity.middleTab.setClickable(true);
				activity.endTab.setClickable(false);
			}

		} else if (msg.what >= 20) {
			// A full page of 20 or more sets tag 1 so that another page can be asked for; this
			// branch runs whatever the page number.
			activity.middleList.setTag(Integer.valueOf(1));
			activity.endList.setTag(Integer.valueOf(1));
			if (msg.arg2 == 0) {

				activity.middleList.setVisibility(View.VISIBLE);
				activity.endList.setVisibility(View.GONE);
				activity.middleTab.setClickable(false);
				activity.endTab.setClickable(true);
			}
			if (msg.arg2 == 10) {
				activity.middleList.setVisibility(View.GONE);
				activity.endList.setVisibility(View.VISIBLE);
				activity.middleTab.setClickable(true);
				activity.endTab.setClickable(false);
			}
			activity.middleAdapter.notifyDataSetChanged();
			activity.endAdapter.notifyDataSetChanged();
			activity.moreText.setText("加载更多");
		} else if (msg.what == -1) {
			activity.middleList.setTag(Integer.valueOf(4));
			activity.endList.setTag(Integer.valueOf(4));
			// Scrolls both lists to the row whose index equals the page counter.
			activity.middleList.setSelection(activity.page);
			activity.endList.setSelection(activity.page);
			if (msg.arg2 == 0) {
				activity.middleTab.setClickable(false);
				activity.endTab.setClickable(true);
			}
			if (msg.arg2 == 10) {
				activity.middleTab.setClickable(true);
				activity.endTab.setClickable(false);
			}
			// Only a failed first page hides the list for the fail view; a later page keeps the
			// rows shown.
			if (activity.page == 0) {
				activity.middleList.setVisibility(View.GONE);
				activity.endList.setVisibility(View.GONE);
				activity.loadFailLayout.setVisibility(View.VISIBLE);
			}
			activity.footerView.setVisibility(View.VISIBLE);
			activity.moreText.setText("加载出错,请检查网络");
		}
		if (msg.arg1 == 2) {
			activity.middleList.onRefreshComplete("上次刷新于:" + new Date().toLocaleString());
			activity.endList.onRefreshComplete("上次刷新于:" + new Date().toLocaleString());
			activity.middleList.setSelection(0);
			activity.endList.setSelection(0);
		}
		// The footer spinner is hidden at the end of every path, failure included.
		activity.footerProgress.setVisibility(View.GONE);
	}
}
