/*
 * Switches AuctionRecordsActivity to the end tab: it locks both tabs, resets paging and requests
 * the first page of status-10 records.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class AuctionRecordsEndTabListener implements View.OnClickListener {
	final AuctionRecordsActivity activity;

	AuctionRecordsEndTabListener(AuctionRecordsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Both tabs stay locked until the handler re-enables the one not shown.
		activity.endTab.setClickable(false);
		activity.middleTab.setClickable(false);
		// Switching tabs restarts from the first page.
		activity.page = 0;
		activity.loadRecords(2, "1", 10);
		// Set after loadRecords returns; AuctionRecordsReloadListener reads it to decide which tab
		// to reload.
		activity.currentStatus = 10;
	}
}
