/*
 * Opens the detail screen for a tapped bidding room row, passing along two IDs that the row's
 * views carry as tags.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravenex.zyyg.R;

class BiddingItemClickListener implements AdapterView.OnItemClickListener {

	BiddingItemClickListener(BiddingThemeRoomActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 and the footer view are not room rows, so tapping them opens nothing.
		if (position != 0 && view != activity.footerView) {
			TextView biddingNum = (TextView) view
					.findViewById(R.id.bidding_num);
			TextView nowPrice = (TextView) view.findViewById(R.id.now_price);

			// 界面跳转
			Intent intent = new Intent(activity, OnLineDatial.class);
			// Both IDs are view tags cast to String, so a tag of another type throws here.
			intent.putExtra("product_id", (String) biddingNum.getTag());
			intent.putExtra("AuctionCode", (String) nowPrice.getTag());
			activity.startActivity(intent);
		}
	}
    final BiddingThemeRoomActivity activity;
}
