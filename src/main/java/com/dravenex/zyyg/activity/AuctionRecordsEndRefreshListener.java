/*
 * Pull-to-refresh callback for the end tab's list. It asks loadRecords for page "1" with request
 * type 2, the same request the end tab switch makes.
 */
package com.dravenex.zyyg.activity;

import com.dravenex.zyyg.ui.ActionCallback;

class AuctionRecordsEndRefreshListener implements ActionCallback {
	private final AuctionRecordsActivity activity;

	AuctionRecordsEndRefreshListener(AuctionRecordsActivity auctionRecordsActivity) {
		activity = auctionRecordsActivity;
	}

	@Override
	public void onAction() {
		// Same as the middle list's refresh call except for the last argument, 10 instead of 0.
		activity.loadRecords(2, "1", 10);
	}
	
}
