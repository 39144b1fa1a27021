/*
 * Reloads the sales price list from the first page after a failure, but only when the network is
 * connected. The current sortType, price and code filters are kept, and the results go to the
 * activity's loadHandler.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 重试按钮事件监听器
 * */
class SalesListRetryClickListener implements View.OnClickListener {
	
	private final SalesListActivity activity;
	
	SalesListRetryClickListener(SalesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 判断网络
		if (!activity.appContext.isNetworkConnected()) {
			Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
		} else {
			// The list and the failure layout are hidden and the spinner shown before the request,
			// so only the progress view is visible while it loads.
			activity.priceList.setVisibility(View.GONE);
			activity.loadFailLayout.setVisibility(View.GONE);
			activity.progressLayout.setVisibility(View.VISIBLE);
			// Reloads from offset 0 as page 1 with request id 4.
			activity.pageOffset = 0;
			activity.loadPrices(activity.sortType, 0,
					activity.loadHandler, 4, 1, activity.price, activity.code);
		}
	}

}
