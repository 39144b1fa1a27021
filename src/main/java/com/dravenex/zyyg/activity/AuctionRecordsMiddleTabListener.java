/*
 * Switches AuctionRecordsActivity to the middle tab: it locks both tabs, resets paging and
 * requests the first page of status-0 records.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class AuctionRecordsMiddleTabListener implements View.OnClickListener {
	final AuctionRecordsActivity activity;

	AuctionRecordsMiddleTabListener(AuctionRecordsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Both tabs stay locked until the handler re-enables the one not shown.
		activity.middleTab.setClickable(false);
		activity.endTab.setClickable(false);
		// Switching tabs restarts from the first page.
		activity.page = 0;
		activity.loadRecords(2, "1", 0);
		// Recorded after loadRecords returns; AuctionRecordsReloadListener uses it to pick the tab
		// to reload.
		activity.currentStatus = 0;
	}
}
