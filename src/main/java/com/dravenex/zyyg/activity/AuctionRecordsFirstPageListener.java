package com.dravenex.zyyg.activity;

import com.dravenex.zyyg.ui.ActionCallback;

class AuctionRecordsFirstPageListener implements ActionCallback {
	private final AuctionRecordsActivity activity;

	AuctionRecordsFirstPageListener(AuctionRecordsActivity auctionRecordsActivity) {
		activity = auctionRecordsActivity;
	}

	@Override
	public void onAction() {
		// Differs from the next-page listener only in the last argument: 0 here, 10 there.
		activity.loadRecords(2, "1", 0);
	}
	
}
