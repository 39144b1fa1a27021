/*
 * Opens BiddingThemeRoomActivity for the tapped row and passes that row's BiddingThemeItem as the
 * extra "biddingData".
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.BiddingThemeItem;

class BiddingThemeItemClickListener implements AdapterView.OnItemClickListener {
	private final BiddingThemeActivity activity;

	BiddingThemeItemClickListener(BiddingThemeActivity biddingThemeActivity) {
		activity = biddingThemeActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		TextView txtView = ((TextView) v.findViewById(R.id.bidding_theme_name));
		// The item is taken from the tag on the row's name TextView, not from position. A row
		// whose tag was never set sends a null extra.
		BiddingThemeItem itemData=(BiddingThemeItem) txtView.getTag();
		Intent intent = new Intent(activity, BiddingThemeRoomActivity.class);
		intent.putExtra("biddingData", itemData);
		activity.startActivity(intent);
	}
}
