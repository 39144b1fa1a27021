/*
 * Applies the result of an order-list fetch to OrderCenterActivity's list, footer and status
 * filter. OrderListThread sends what as the item count, or -1 on failure, and arg1 as the request
 * type. After handing the data to handleResult, the handler rebuilds the status adapter if new
 * status items arrived. It then picks one view state: empty first page, all loaded, more to load,
 * or error. Request type 2 also scrolls to the top.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenex.zyyg.adapter.OrderStatusDicAdapter;
import com.dravenex.zyyg.ui.PullToRefreshListView;

import java.util.Date;

class OrderListRefreshHandler extends Handler {
	final OrderCenterActivity activity;
	private final PullToRefreshListView listView;
	private final BaseAdapter adapter;
	private final TextView footerText;
	private final ProgressBar progressBar;

	OrderListRefreshHandler(OrderCenterActivity activity, PullToRefreshListView listView,
			BaseAdapter adapter, TextView footerText, ProgressBar progressBar) {
		this.activity = activity;
		this.listView = listView;
		this.adapter = adapter;
		this.footerText = footerText;
		this.progressBar = progressBar;
	}

	@Override
	public void handleMessage(Message msg) {
		// Ends the pull-to-refresh animation for every result, whether it succeeded or not.
		listView.onRefreshComplete("上次刷新于" + new Date().toLocaleString());
		// Data is handed over first, so handleResult sees the raw count, or -1 on failure.
		activity.handleResult(msg.what, msg.obj, msg.arg1);

		int requestType = msg.arg1;
		/** 为了重新加载后的数据统计 */
		if (activity.statusItemsPending) {
			// Runs once each time statusItemsPending is set. OrderListThread fills statusItems
			// while the flag is on, and clearing it here stops later pages from rebuilding the
			// adapter.
			activity.statusDicAdapter = new OrderStatusDicAdapter(
					activity, activity.statusItems);
			activity.statusListView.setAdapter(activity.statusDicAdapter);
			activity.statusItemsPending = false;
		}
		// A count of 0 on the first page shows the no-data layout and hides the list, progress,
		// error and footer views.
		if (activity.pageNo == 0 && msg.what == 0) {
			adapter.notifyDataSetChanged();
			activity.orderListView.setVisibility(View.GONE);
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.progressLayout.setVisibility(View.GONE);
			activity.loadFailLayout.setVisibility(View.GONE);
			activity.footerView.setVisibility(View.GONE);
		}

		// A count from 0 to 19 is below the 20 that marks a full page. When pageNo is above 0, tag
		// 3 marks the list complete, so the scroll listener stops loading.
		if (msg.what < 20 && msg.what >= 0 && activity.pageNo > 0) {
			activity.showState(2);
			listView.setTag(3);
			adapter.notifyDataSetChanged();
			activity.footerView.setVisibility(View.VISIBLE);
			footerText.setText("数据加载完毕");
		} else if (msg.what == 20) {
			activity.showState(2);
			listView.setTag(1);
			adapter.notifyDataSetChanged();

			if (activity.pageNo == 20) {
				activity.orderListView.setSelection(0);
			}
			footerText.setText("加载更多");
		} else if (msg.what == -1) {

			// -1 sets tag 4 so that scrolling to the footer retries. showState(3) runs only
			// when nothing has loaded yet.
			if (activity.totalCount == 0) {
				activity.showState(3);
			}
			activity.progressLayout.setVisibility(View.GONE);
			listView.setTag(4);
			activity.orderListView.setTag(4);
			adapter.notifyDataSetChanged();
			activity.orderListView.setSelection(activity.pageNo);
			footerText.setText("加载出错,请检查网络");
		}

		// Request type 2 comes from reloads after order actions, and it scrolls the list back to
		// the top.
		if (requestType == 2) {
			listView.onRefreshComplete("上次刷新于:" + new Date().toLocaleString());
			listView.setSelection(0);
		}
		// The footer progress bar is hidden for every result.
		progressBar.setVisibility(View.GONE);
	}
}
