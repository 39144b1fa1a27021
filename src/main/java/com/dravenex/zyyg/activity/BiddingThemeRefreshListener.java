/*
 * Reloads the themes with type 2 when the callback fires. BiddingThemeHandler treats 2 as a
 * pull-to-refresh that it must end.
 */
package com.dravenex.zyyg.activity;

import com.dravenex.zyyg.ui.ActionCallback;

class BiddingThemeRefreshListener implements ActionCallback {
	private final BiddingThemeActivity activity;

	BiddingThemeRefreshListener(BiddingThemeActivity biddingThemeActivity) {
		activity = biddingThemeActivity;
	}

	@Override
	public void onAction() {
		activity.loadThemes(2);
	}
	
}
