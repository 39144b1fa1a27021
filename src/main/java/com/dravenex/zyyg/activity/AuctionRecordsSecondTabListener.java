package com.dravenex.zyyg.activity;

import android.view.View;

class AuctionRecordsSecondTabListener implements View.OnClickListener {
	final AuctionRecordsActivity activity;

	AuctionRecordsSecondTabListener(AuctionRecordsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		// Both tabs stay locked until the handler re-enables the one not shown.
		activity.endTab.setClickable(false);
		activity.middleTab.setClickable(false);
		// Switching tabs restarts from the first page.
		activity.page = 0;
		activity.loadRecords(2, "1", 10);
		activity.pageCount = 10;
	}
}
