/*
 * Click handler that SalesListProductAdapter builds for each left cell it binds. When tapped, it
 * reads the adapter's package-private context field.
 */
package com.dravenex.zyyg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.activity.ProductDetialActivity;
import com.dravenex.zyyg.entity.CatrgoryProductItem;

/**
 * Opens product details for the left item of a SalesListProductAdapter row, passing its id as
 * product_id.
 */
class SalesListLeftProductClickListener implements View.OnClickListener {
	final SalesListProductAdapter adapter;
	private final CatrgoryProductItem item;

	SalesListLeftProductClickListener(SalesListProductAdapter adapter, CatrgoryProductItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The adapter's context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) adapter.context;
		Intent intent = new Intent(adapter.context, ProductDetialActivity.class);
		// The home list listeners send getProductId(), but this one sends the item's getId() under
		// the same product_id key.
		intent.putExtra("product_id", item.getId());
		activity.startActivity(intent);
	}
}
