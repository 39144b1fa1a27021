/*
 * Opens OrderCenterActivity with orderType set to the string "10"; the listener holds only the
 * adapter, so every click it handles starts the same intent.
 */
package com.dravenex.zyyg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.activity.OrderCenterActivity;

class AuctionRecordsEndOrderClickListener implements View.OnClickListener {
   final AuctionRecordsEndAdapter adapter;

   AuctionRecordsEndOrderClickListener(AuctionRecordsEndAdapter auctionRecordsEndAdapter) {
       this.adapter = auctionRecordsEndAdapter;
		}

		@Override
		public void onClick(View paramView) {
		      // Throws ClassCastException unless the adapter's context is an Activity.
		      Activity activity = (Activity)this.adapter.context;
		      Intent intent = new Intent(activity, OrderCenterActivity.class);
		      intent.putExtra("orderType", "10");
		      this.adapter.context.startActivity(intent);
		   }
}
