/*
 * Opens the auction detail screen for a tapped row, passing the product id and auction code read
 * from view tags on that row.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravenex.zyyg.R;

/**
 * 拍品点击事件监听器
 * 
 */
class AuctionItemClickListener implements AdapterView.OnItemClickListener {

	final OnLineActionActivity activity;

	AuctionItemClickListener(OnLineActionActivity onlineactionactivity) {
		activity = onlineactionactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 and the footer row are ignored, so they open nothing.
		if (position == 0 || view == activity.footerView) {
			return;
		}
		TextView biddingNum = (TextView) view.findViewById(R.id.bidding_num);
		TextView nowPrice = (TextView) view.findViewById(R.id.now_price);
		Intent intent = new Intent(activity, OnLineDatial.class);
		// The ids travel as tags on the row's bid-count and price views; a tag that is not a
		// String would fail these casts.
		intent.putExtra("product_id", (String) biddingNum.getTag());
		intent.putExtra("AuctionCode", (String) nowPrice.getTag());
		activity.startActivity(intent);
	}
}
