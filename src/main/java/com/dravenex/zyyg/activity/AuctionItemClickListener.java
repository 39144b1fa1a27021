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
	public void onItemClick(AdapterView<?> adapterView, View view, int pos, long index) {
		// Position 0 and the footer row are skipped.
		if (pos == 0 || view == activity.footerView) {
			return;
		}
		TextView orderName = (TextView) view.findViewById(R.id.bidding_num);
		TextView AuctionCode = (TextView) view.findViewById(R.id.now_price);
		Intent intent = new Intent(activity, OnLineDatial.class);
		// The product id is the String tag of bidding_num and the auction code is the tag of
		// now_price; the adapter must set both.
		intent.putExtra("product_id", (String) orderName.getTag());
		intent.putExtra("AuctionCode", (String) AuctionCode.getTag());
		activity.startActivity(intent);
	}
}
