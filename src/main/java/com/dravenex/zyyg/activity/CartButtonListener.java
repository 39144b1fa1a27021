/*
 * On tap, opens the cart from the product detail screen, passing two string extras, type and
 * cartReturn, with the fixed values shown.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class CartButtonListener implements View.OnClickListener {
	final ProductDetialActivity activity;

	CartButtonListener(ProductDetialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, CartActivity.class);
		intent.putExtra("type", "productDetial");
		intent.putExtra("cartReturn", "cartReturn");
		activity.startActivity(intent);
	}
}
