/*
 * Click listener that closes the bidding theme room screen by finishing the activity it was given.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

// 结束当前Activity
class BiddingFinishClickListener implements View.OnClickListener {

	BiddingFinishClickListener(BiddingThemeRoomActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
    final BiddingThemeRoomActivity activity;
}
