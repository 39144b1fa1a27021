/*
 * Asks the room activity to load rooms through its own handler, with arguments 2 and 1, whenever
 * this callback fires.
 */
package com.dravenex.zyyg.activity;

import com.dravenex.zyyg.ui.ActionCallback;

class BiddingThemeRoomLoadListener implements ActionCallback {
	private final BiddingThemeRoomActivity activity;

	BiddingThemeRoomLoadListener(BiddingThemeRoomActivity biddingThemeRoomActivity) {
		activity = biddingThemeRoomActivity;
	}

	@Override
	public void onAction() {
		activity.loadRooms(activity.handler, 2, 1);
	}
	
}
