/*
 * Closes the product detail screen when the close view is tapped, by finishing the activity.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class ProductCloseListener implements View.OnClickListener {
	final ProductDetialActivity activity;

	ProductCloseListener(ProductDetialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
