package com.dravenex.zyyg.activity;

import com.dravenex.zyyg.ui.ActionCallback;

class AuctionRecordsNextPageListener implements ActionCallback {
	private final AuctionRecordsActivity activity;

	AuctionRecordsNextPageListener(AuctionRecordsActivity auctionRecordsActivity) {
		activity = auctionRecordsActivity;
	}

	@Override
	public void onAction() {
		// Same as the first-page call except for the last argument, 10 instead of 0.
		activity.loadRecords(2, "1", 10);
	}
	
}
