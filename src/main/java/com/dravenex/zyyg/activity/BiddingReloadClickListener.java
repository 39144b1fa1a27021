/*
 * Restarts room loading when the reload view is tapped, calling loadRooms with the activity's
 * handler and the values 2 and 1.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class BiddingReloadClickListener implements View.OnClickListener {

	BiddingReloadClickListener(BiddingThemeRoomActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.loadRooms(activity.handler, 2, 1);
	}
    final BiddingThemeRoomActivity activity;
}
