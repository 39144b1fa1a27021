/*
 * Opens the online detail screen for a tapped auction record, passing that record's goods code and
 * auction code as intent extras taken from the activity's items list.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.entity.AuctionRecordsItem;

// 用户拍卖记录ListView的item的单击事件
class AuctionRecordsItemClickListener implements AdapterView.OnItemClickListener
{
	final AuctionRecordsActivity activity;
	AuctionRecordsItemClickListener(AuctionRecordsActivity activity)
	{
		this.activity	= activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent	=	new Intent(activity, OnLineDatial.class);
		// The list position runs one ahead of the items index, so tapping position 1 reads
		// items[0].
		intent.putExtra("product_id", ((AuctionRecordsItem)activity.items.get(position-1)).getGoodsCode());
		intent.putExtra("AuctionCode", ((AuctionRecordsItem)activity.items.get(position-1)).getAuctionCode());
		activity.startActivity(intent);
	}
}
