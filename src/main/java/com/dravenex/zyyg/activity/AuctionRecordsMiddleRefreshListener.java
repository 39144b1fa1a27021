/*
 * Pull-to-refresh callback for the middle tab's list. It asks loadRecords for page "1" with
 * request type 2, the same request the middle tab switch makes.
 */
package com.dravenex.zyyg.activity;

import com.dravenex.zyyg.ui.ActionCallback;

class AuctionRecordsMiddleRefreshListener implements ActionCallback {
	private final AuctionRecordsActivity activity;

	AuctionRecordsMiddleRefreshListener(AuctionRecordsActivity auctionRecordsActivity) {
		activity = auctionRecordsActivity;
	}

	@Override
	public void onAction() {
		// Differs from the end list's refresh listener only in the last argument: 0 here, 10 there.
		activity.loadRecords(2, "1", 0);
	}
	
}
