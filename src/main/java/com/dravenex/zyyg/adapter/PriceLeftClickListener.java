/*
 * Opens a price-filtered listing when the left price of a row is tapped. The adapter's flag picks
 * the sales list when it is "MainActivity" and the online auction list otherwise.
 */
package com.dravenex.zyyg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.activity.OnLineActionActivity;
import com.dravenex.zyyg.activity.SalesListActivity;

class PriceLeftClickListener implements View.OnClickListener {
	
	final PriceCategoryAdapter adapter;
	private final int index;

	PriceLeftClickListener(PriceCategoryAdapter adapter, final int i) {
		this.adapter = adapter;
		this.index = i;
	}

	@Override
	public void onClick(View v) {
		// The adapter's context must be an Activity, or this cast throws.
		Activity activity = (Activity) adapter.context;
		if("MainActivity".equals(adapter.flag)){
			Intent intent= new Intent(adapter.context,SalesListActivity.class);
			// Prices are stored two per row, so row index 3 reads myPrice[6].
			intent.putExtra("price", adapter.myPrice[index*2]);
			activity.startActivity(intent);
		}else{
			Intent intent = new Intent(adapter.context,OnLineActionActivity.class);
			intent.putExtra("price", adapter.myPrice[index*2]);
			activity.startActivity(intent);
		}
	}

}
