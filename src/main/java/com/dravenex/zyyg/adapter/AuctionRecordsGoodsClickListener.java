/*
 * Click handler for a goods view in an auction-records row. It opens OnLineDatial with that row's
 * goods code as product_id and its AuctionCode, reading both from the adapter's package fields
 * context and list.
 */
package com.dravenex.zyyg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.activity.OnLineDatial;
import com.dravenex.zyyg.entity.AuctionRecordsItem;

/**
 * Same behaviour as the offer listener: opens the auction screen for the row's position.
 */
class AuctionRecordsGoodsClickListener implements View.OnClickListener {
   final AuctionRecordsAdapter adapter;
   /**
    * Fixed when the row is bound; it is only an index into adapter.list.
    */
   private final int position;

   AuctionRecordsGoodsClickListener(AuctionRecordsAdapter auctionRecordsAdapter, int position) {
       this.adapter = auctionRecordsAdapter;
       this.position = position;
	}

	@Override
	public void onClick(View paramView) {
      // The context must be an Activity or this cast throws ClassCastException.
      Activity activity = (Activity)this.adapter.context;
      // The intent is built from the cast Activity, while startActivity is called on the same
      // object through adapter.context.
      Intent intent = new Intent(activity, OnLineDatial.class);
      // The list is read at click time, so the position must still be in range then.
      intent.putExtra("product_id", ((AuctionRecordsItem)this.adapter.list.get(this.position)).getGoodsCode());
      // getGoodsCode goes under product_id and getAuctionCode under AuctionCode.
      intent.putExtra("AuctionCode", ((AuctionRecordsItem)this.adapter.list.get(this.position)).getAuctionCode());
      this.adapter.context.startActivity(intent);
   }
}
