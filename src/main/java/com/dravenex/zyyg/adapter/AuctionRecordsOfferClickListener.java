/*
 * Click handler for the offer button of an auction-records row. It starts OnLineDatial for the
 * record at its stored position, passing that record's goods code and auction code.
 */
package com.dravenex.zyyg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.activity.OnLineDatial;
import com.dravenex.zyyg.entity.AuctionRecordsItem;

/**
 * Opens the auction screen for the row at a fixed list position.
 */
class AuctionRecordsOfferClickListener implements View.OnClickListener {
    /**
     * The row index, fixed when the row is bound.
     */
    private final int position;
    final AuctionRecordsAdapter adapter;

    AuctionRecordsOfferClickListener(AuctionRecordsAdapter auctionRecordsAdapter, int position) {
       this.adapter = auctionRecordsAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View paramView) {
      // The context must be an Activity or this cast throws ClassCastException.
      Activity activity = (Activity)this.adapter.context;
      Intent intent = new Intent(activity, OnLineDatial.class);
      // The item is read from the adapter's list at click time, not when the row was bound.
      intent.putExtra("product_id", ((AuctionRecordsItem)this.adapter.list.get(this.position)).getGoodsCode());
      // Each of the two extras reads the list again, so both come from the item at that position
      // at click time.
      intent.putExtra("AuctionCode", ((AuctionRecordsItem)this.adapter.list.get(this.position)).getAuctionCode());
      // Both the cast and the start go through adapter.context, which must be an Activity.
      this.adapter.context.startActivity(intent);
   }
}
