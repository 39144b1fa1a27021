package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenex.zyyg.ui.PullToRefreshListView;

import java.util.Date;

/**
 * 我的收藏列表更新处理
 * 
 */
class CollectListUpdateHandler extends Handler {
	final MyCollect collect;
	private final BaseAdapter adapter;
	private final int pageSize;
	private final PullToRefreshListView listView;
	private final TextView footerText;
	private final ProgressBar progressBar;

	CollectListUpdateHandler(MyCollect myCollect, BaseAdapter adapter, int pageSize, PullToRefreshListView listView, TextView footerText, ProgressBar progressBar) {
		collect = myCollect;
		this.adapter = adapter;
		this.pageSize = pageSize;
		this.listView = listView;
		this.footerText = footerText;
		this.progressBar = progressBar;
	}

	@Override
	public void handleMessage(Message msg) {
		collect.progressLayout.setVisibility(View.GONE);
		collect.footerView.setVisibility(View.VISIBLE);

		if (msg.what != -1) {
			// Only a successful load is merged. The checks below read pageCount after this call.
			collect.handleResult(msg.what, msg.obj, msg.arg1, msg.arg2);
		}
		// When nothing at all was loaded, the empty layout replaces the list.
		if (collect.pageCount == 0 && msg.what == 0) {
			adapter.notifyDataSetChanged();
			collect.listContainer.setVisibility(View.GONE);
			collect.noDataLayout.setVisibility(View.VISIBLE);
			collect.footerView.setVisibility(View.GONE);
		} else if (msg.what < pageSize && msg.what != -1) {
			// A short page is the last one and sets tag 3; with pageSize 10, a count of 7 ends paging.
			// A full page sets tag 1 so more may follow. A count above pageSize matches no branch and
			// leaves the tag unchanged. An empty first page stops above, so its list stays hidden.
			listView.setTag(3);
			collect.adapter.notifyDataSetChanged();
			footerText.setText("加载完毕");
			collect.listContainer.setVisibility(View.VISIBLE);
		} else if (msg.what == pageSize) {
			listView.setTag(1);
			collect.listContainer.setVisibility(View.VISIBLE);
			collect.adapter.notifyDataSetChanged();
			footerText.setText("加载更多");
		} else if (msg.what == -1) {
			// Tag 4 lets the scroll listener retry. The failure layout shows only when nothing was
			// loaded before.
			listView.setTag(4);
			listView.setSelection(collect.pageCount);
			if (collect.pageCount == 0) {
				collect.loadFailLayout.setVisibility(View.VISIBLE);
			}
			collect.footerView.setVisibility(View.VISIBLE);
			footerText.setText("加载出错,请检查网络");
		}

		// Mode 2 came from a refresh, so the header is closed and the list scrolls to the top.
		if (msg.arg1 == 2) {
			listView.onRefreshComplete("上次刷新于:" + (new Date()).toLocaleString());
			listView.setSelection(0);
		}
		progressBar.setVisibility(View.GONE);
	}
}
