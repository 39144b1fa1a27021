/*
 * Opens the product detail screen for a tapped collection row, passing the product id stored as
 * the tag of the row's order-name view.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravenex.zyyg.R;

/**
 * 我的收藏点击监听器
 * 
 */
class CollectItemClickListener implements AdapterView.OnItemClickListener {
	final MyCollect collect;

	CollectItemClickListener(MyCollect myCollect) {
		collect = myCollect;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 and the footer row are ignored, so only item rows open a detail screen.
		if (position == 0 || view == collect.footerView) {
			return;
		}
		TextView orderName = (TextView) view.findViewById(R.id.order_name);
		Intent intent = new Intent(collect, ProductDetialActivity.class);
		intent.putExtra("product_id", (String) orderName.getTag());
		collect.startActivity(intent);
	}
}
