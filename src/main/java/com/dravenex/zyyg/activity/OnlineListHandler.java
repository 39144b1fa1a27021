/*
 * Applies each page result from OnlineListLoader to the auction list on the handler's thread. what
 * carries the row count, or -1 on failure, and arg1 carries the load action. Rows go to
 * updateList; then the list's tag is set for the scroll listener: 1 for more pages, 3 for
 * finished, 4 for failed. The footer progress is hidden on every message.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenex.zyyg.ui.PullToRefreshListView;

import java.util.Date;

class OnlineListHandler extends Handler {
	final OnLineActionActivity activity;
	OnlineListHandler(OnLineActionActivity activity, BaseAdapter lvAdapter, PullToRefreshListView lvDataListView, TextView lvDataFooterMoreText,
			ProgressBar footerProgress) {
		this.activity = activity;
		this.lvAdapter = lvAdapter;
		this.lvDataListView = lvDataListView;
		this.lvDataFooterMoreText = lvDataFooterMoreText;
		this.footerProgress = footerProgress;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressLayout.setVisibility(View.GONE);
		activity.footerView.setVisibility(View.VISIBLE);
		if (msg.what != -1) {
			activity.updateList(msg.what, msg.obj, msg.arg1);
		}
		// pageNum is read after updateList has run. An empty first page shows the no-data layout
		// and hides the footer.
		if (activity.pageNum == 0 && msg.what == 0) {
			lvAdapter.notifyDataSetChanged();
			activity.listLayout.setVisibility(View.GONE);
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.footerView.setVisibility(View.GONE);
		}
		// Fewer than 5 rows after a first page with rows means the last page. Tag 3 keeps the scroll
		// listener from loading again.
		if (msg.what < 5 && msg.what != -1 && activity.pageNum > 0) {
			lvDataListView.setTag(3);
			lvAdapter.notifyDataSetChanged();
			lvDataFooterMoreText.setText("加载完毕");
			activity.listLayout.setVisibility(View.VISIBLE);
		} else if (msg.what == 5) {
			lvDataListView.setTag(1);
			activity.listLayout.setVisibility(View.VISIBLE);
			lvAdapter.notifyDataSetChanged();
			lvDataFooterMoreText.setText("加载更多");
		} else if (msg.what == -1) {
			// 有异常--显示加载出错
			lvDataListView.setTag(4);
			// A failed first page replaces the whole list with the failure layout; a failed later
			// page shows the error only in the footer.
			lvDataListView.setSelection(activity.pageNum);
			if (activity.pageNum == 0) {
				activity.listLayout.setVisibility(View.GONE);
				activity.loadFailLayout.setVisibility(View.VISIBLE);
			}
			activity.footerView.setVisibility(View.VISIBLE);
			lvDataFooterMoreText.setText("加载出错,请检查网络");
		}
		// Action 2 is a pull-down refresh: the header gets the current time and the list jumps to
		// the top.
		if (msg.arg1 == 2) {
			// 下拉刷新
			String newUpdateTime = "上次刷新于:" + new Date().toLocaleString();
			lvDataListView.onRefreshComplete(newUpdateTime);
			lvDataListView.setSelection(0);
		}
		footerProgress.setVisibility(View.GONE);
	}

	private final BaseAdapter lvAdapter;
	private final PullToRefreshListView lvDataListView;
	private final TextView lvDataFooterMoreText;
	private final ProgressBar footerProgress;

}
