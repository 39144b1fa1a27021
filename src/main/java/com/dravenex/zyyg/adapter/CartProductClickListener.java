/*
 * Opens ProductDetialActivity with the product id captured at construction as the product_id
 * extra. It starts the activity from the adapter's context without casting it to Activity.
 */
package com.dravenex.zyyg.adapter;

import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.activity.ProductDetialActivity;

class CartProductClickListener implements View.OnClickListener {
   final CartAdapter adapter;
   private String productId;

   public CartProductClickListener(CartAdapter cartAdapter, String pid) {
      this.adapter = cartAdapter;
	  this.productId = pid;
	}

   @Override
public void onClick(View paramView) {
      Intent intent = new Intent(this.adapter.context, ProductDetialActivity.class);
      intent.putExtra("product_id", this.productId);
      this.adapter.context.startActivity(intent);
   }
}
