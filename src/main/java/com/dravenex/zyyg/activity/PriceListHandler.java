/*
 * Applies a LoadPriceListThread reply to SalesListActivity. It hides the progress and failure
 * layouts, hands what, obj, arg1 and arg2 to handleResult, and then sets the list and footer from
 * the count in what. It tags listView 1, 3 or 4 by outcome, and SalesListScrollListener loads more
 * only when priceList's tag is 1 or 4.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 价格列表加载处理器
 * */
class PriceListHandler extends Handler {
	
	private final SalesListActivity activity;
	
	private final BaseAdapter adapter;
	private final ListView listView;
	private final TextView footerText;
	private final ProgressBar progressBar;
	
	PriceListHandler(SalesListActivity activity,BaseAdapter adapter,ListView listView,TextView footerText,ProgressBar progressBar) {
		this.activity = activity;
		this.adapter = adapter;
		this.listView = listView;
		this.footerText = footerText;
		this.progressBar = progressBar;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.progressLayout.setVisibility(View.GONE);// 移除进度条
		activity.loadFailLayout.setVisibility(View.GONE);
		activity.footerView.setVisibility(View.VISIBLE);
		activity.handleResult(msg.what, msg.obj,msg.arg1,msg.arg2);
		
		// An empty first page (pageOffset 0, count 0) swaps the list for the no-data layout and
		// re-enables the filter buttons.
		if (activity.pageOffset == 0 && msg.what == 0) {
			adapter.notifyDataSetChanged();
			activity.priceList.setVisibility(View.GONE);
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.headProgress.setVisibility(View.GONE);
			activity.enableRadioButtons();
			activity.footerView.setVisibility(View.GONE);
		}

		// Fewer than 20 items on a later page marks the end. A count of 7 at pageOffset 40 shows
		// the finished text, while a pageOffset from 1 to 5 hides the footer instead.
		if (msg.what < 20 && msg.what >= 0 && activity.pageOffset > 0) {// 数据加载完毕
			activity.switchView(2);
			listView.setTag(3);
			adapter.notifyDataSetChanged();
			if (activity.pageOffset > 5) {
				footerText.setText("数据加载完毕");
			} else {
				activity.footerView.setVisibility(View.GONE);
			}
		} else if (msg.what >= 20) {// 确定还有数据
			activity.switchView(2);
			listView.setTag(1);
			adapter.notifyDataSetChanged();
			// The list jumps back to the top only while pageOffset is at most 20.
			if (activity.pageOffset <= 20)
				activity.priceList.setSelection(0);

			footerText.setText("加载更多");
		} else if (msg.what == -1) {// 网络异常
			// The full failure view shows only when lastCount is 0; otherwise the list stays and
			// the footer reports the error.
			if (activity.lastCount == 0)
				activity.switchView(3);// 加载失败View

			activity.headProgress.setVisibility(View.GONE);
			listView.setTag(4);
			activity.priceList.setTag(4);
			adapter.notifyDataSetChanged();
			activity.priceList.setSelection(activity.pageOffset);
			footerText.setText("加载出错,请检查网络");

		}
		progressBar.setVisibility(View.GONE);
	}

}
