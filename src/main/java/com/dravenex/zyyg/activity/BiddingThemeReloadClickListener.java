/*
 * Shared click handler for BiddingThemeActivity's no-data and load-failure views. It tells them
 * apart by comparing view ids and resets the visible sections before reloading the themes.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class BiddingThemeReloadClickListener implements View.OnClickListener {
	private final BiddingThemeActivity activity;

	BiddingThemeReloadClickListener(BiddingThemeActivity biddingThemeActivity) {
		activity = biddingThemeActivity;
	}

	public void onClick(View v) {
		// The no-data view and the load-failure view do the same thing. Both show the first
		// section and reload with type 0, which is not a refresh, so the handler leaves the
		// refresh state alone.
		if(v.getId()==activity.noDataLayout.getId()){
			activity.setSectionVisibility(View.VISIBLE,View.GONE,View.GONE,View.GONE);
			activity.loadThemes(0);
		}else if(v.getId()==activity.loadFailLayout.getId()){
			activity.setSectionVisibility(View.VISIBLE,View.GONE,View.GONE,View.GONE);
			activity.loadThemes(0);
		}			
	}

}
