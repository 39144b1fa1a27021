/*
 * Retry handler for AuctionRecordsActivity that reloads the first page of whichever tab
 * currentStatus names. It uses request type 2, the same one the tab and refresh listeners use.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 重新加载拍卖记录的单击事件
 */
class AuctionRecordsReloadListener implements View.OnClickListener
{
	final AuctionRecordsActivity activity;
	AuctionRecordsReloadListener(AuctionRecordsActivity activity)
	{
		this.activity	=	activity;
	}

	@Override
	public void onClick(View view) {
			// Restarts from the first page; records reload only when currentStatus is 0 or 10, and any
			// other value reloads nothing.
			activity.page		=	0;
		// The two checks are independent ifs, but currentStatus holds only one value, so at most
		// one load runs per click.
		if(activity.currentStatus	==	0)
			activity.loadRecords(2, "1",0);
		if(activity.currentStatus	==	10)
			activity.loadRecords(2, "1",10);
		
	}
 
}
