/*
 * Retry handler for OrderCenterActivity's failure view. Without a network it only shows a toast
 * and leaves the failure view up; with one it restarts the order fetch.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.Toast;

class OrderCenterRetryClickListener implements View.OnClickListener{
	final OrderCenterActivity activity;

	OrderCenterRetryClickListener(OrderCenterActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View v) {
			if (!activity.appContext.isNetworkConnected()) {
				Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT)
						.show();
			} else {
				// Swaps the failure panel for the progress panel, then reloads page 0 with request
				// type 4.
				activity.loadFailLayout.setVisibility(View.GONE);
				activity.progressLayout.setVisibility(View.VISIBLE);
				// statusFilter keeps the filter the user had chosen, and the results arrive
				// through pageHandler.
				activity.fetchOrders(activity.statusFilter, 0, activity.pageHandler,
						4);
			}
		}
	}
