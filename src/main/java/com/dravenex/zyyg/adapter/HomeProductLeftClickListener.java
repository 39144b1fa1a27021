/*
 * Click handler for the left product cell of a home list row. It reads its context from the
 * HomeProductAdapter it was built with.
 */
package com.dravenex.zyyg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.activity.ProductDetialActivity;
import com.dravenex.zyyg.entity.ProductItem;

/**
 * Opens product detail for the item captured when the listener was made.
 */
class HomeProductLeftClickListener implements View.OnClickListener {
   final HomeProductAdapter adapter;
   private final ProductItem item;

   HomeProductLeftClickListener(HomeProductAdapter homeProductAdapter, ProductItem item) {
      this.adapter = homeProductAdapter;
	  this.item = item;
	}

   	@Override
   	public void onClick(View v) {
	      // The context must be an Activity or this cast throws ClassCastException.
	      Activity activity = (Activity)this.adapter.context;
	      Intent intent = new Intent(this.adapter.context, ProductDetialActivity.class);
	      // The id is sent under the key product_id. The sales list listeners use the same key,
	      // but they send getId() rather than getProductId().
	      intent.putExtra("product_id", this.item.getProductId());
	      activity.startActivity(intent);
   	}
}
