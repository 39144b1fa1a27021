/*
 * Closes the auction records screen when its back control is clicked, by calling finish on the
 * activity handed in at construction.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

// 返回按钮的单击事件
class AuctionRecordsBackListener implements View.OnClickListener
{

	final AuctionRecordsActivity activity;
	AuctionRecordsBackListener(AuctionRecordsActivity activity)
	{
		this.activity	=	activity;
	}
	@Override
	public void onClick(View v) {
			activity.finish();
	}

}
