/*
 * Opens OnLineDatial for one auction-record row: the listener keeps the adapter and a row index,
 * and on click reads that row's AuctionRecordsItem from the adapter's list to fill the product_id
 * and AuctionCode extras.
 */
package com.dravenex.zyyg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.activity.OnLineDatial;
import com.dravenex.zyyg.entity.AuctionRecordsItem;

class AuctionRecordsEndDetailClickListener implements View.OnClickListener {
   final AuctionRecordsEndAdapter adapter;
   private final int position;

   AuctionRecordsEndDetailClickListener(AuctionRecordsEndAdapter endAdapter, int position) {
       this.adapter = endAdapter;
          this.position = position;
   	}

   	@Override
   	public void onClick(View paramView) {
      // The cast throws ClassCastException unless the adapter's context is an Activity.
      Activity activity = (Activity)this.adapter.context;
      Intent intent = new Intent(activity, OnLineDatial.class);
      intent.putExtra("product_id", ((AuctionRecordsItem)this.adapter.list.get(this.position)).getGoodsCode());
      intent.putExtra("AuctionCode", ((AuctionRecordsItem)this.adapter.list.get(this.position)).getAuctionCode());
      this.adapter.context.startActivity(intent);
   }
}
