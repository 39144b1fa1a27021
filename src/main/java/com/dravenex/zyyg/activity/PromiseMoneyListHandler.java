/*
 * Applies the result of one page load of the promise-money list to PromiseMoneyActivity. msg.what
 * carries the item count or -1, and arg1 marks a refresh. It passes the data to handleResult, and
 * it sets the list's tag, the footer text and the empty or failure layouts by page position. The
 * list's tag is the load state that the activity's scrolling code reads.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Date;

class PromiseMoneyListHandler extends Handler {
	final PromiseMoneyActivity activity;

	PromiseMoneyListHandler(PromiseMoneyActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// These run for every message, before any branch, so the later branches can still hide the
		// footer again.
		activity.progressLayout.setVisibility(View.GONE);
		activity.footerView.setVisibility(View.VISIBLE);
		// what is the loaded item count, or -1 on failure. Frozen money shows 0.00元 when empty,
		// "null" or null.
		if(msg.what != -1){
			// handleResult runs before getFrozen is read, so moneyList must be set by the time
			// this line runs. Example: a frozen value of "12.50" shows as 12.50元.
			activity.handleResult(msg.what, msg.obj, msg.arg1, msg.arg2);
			activity.frozenMoneyView.setText(("".equals(activity.moneyList.getFrozen()) || "null".equals(activity.moneyList.getFrozen()) || activity.moneyList.getFrozen()==null) ? "0.00元" : activity.moneyList.getFrozen()+"元");
		}
		// An empty first page shows the no-data layout and hides the footer.
		if(activity.pageIndex == 0&&msg.what==0){
			activity.adapter.notifyDataSetChanged();
			activity.listView.setVisibility(View.GONE);
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.footerView.setVisibility(View.GONE);
		}
		// 0 to 9 items after a first page with items is a short page, so tag 3 marks the list fully
		// loaded. Exactly 10 sets tag 1 so scrolling can ask for more.
		if(msg.what<10&&msg.what>=0&&activity.pageIndex>0){
			activity.listView.setTag(3);
			activity.adapter.notifyDataSetChanged();
			activity.footMoreText.setText("加载完毕");
			activity.listView.setVisibility(View.VISIBLE);
		}else if(msg.what == 10){
			activity.listView.setTag(1);
			activity.listView.setVisibility(View.VISIBLE);
			activity.adapter.notifyDataSetChanged();
			activity.footMoreText.setText("加载更多");
		}else if(msg.what==-1){
			// Tag 4 records the failed load, and the list is hidden behind loadFailLayout while
			// the footer shows the error text.
			activity.listView.setTag(4);
			activity.listView.setSelection(activity.pageIndex);
			activity.listView.setVisibility(View.GONE);
			activity.loadFailLayout.setVisibility(View.VISIBLE);
			activity.footerView.setVisibility(View.VISIBLE);
			activity.footMoreText.setText("加载出错,请检查网络");
		}
		// arg1 2 marks a refresh: it stamps the refresh time and jumps to the top.
		if(msg.arg1 == 2){
			activity.listView.onRefreshComplete("上次刷新于:" + new Date().toLocaleString());
			activity.listView.setSelection(0);
		}
		// The footer spinner is hidden last, whatever the outcome.
		activity.footProgress.setVisibility(View.GONE);
	}
}
