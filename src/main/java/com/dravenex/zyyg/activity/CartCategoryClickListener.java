/*
 * Opens NPjCategoryActivity from the cart screen with the activity_name extra set to MainActivity,
 * whichever activity is the caller.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class CartCategoryClickListener implements View.OnClickListener {

	CartCategoryClickListener(CartActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, NPjCategoryActivity.class);
		intent.putExtra("activity_name", "MainActivity");
		activity.startActivity(intent);
	}
    final CartActivity activity;
}
