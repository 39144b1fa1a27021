/*
 * When clicked, starts NPjCategoryActivity from the held activity and passes the extra
 * "activity_name" set to "BiddingThemeActivity".
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class BiddingThemeCategoryClickListener implements View.OnClickListener {
	private final BiddingThemeActivity activity;

	BiddingThemeCategoryClickListener(BiddingThemeActivity biddingThemeActivity) {
		activity = biddingThemeActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity,NPjCategoryActivity.class);
		// Key and value are plain strings, so they must match what the started activity reads.
		intent.putExtra("activity_name", "BiddingThemeActivity");
		activity.startActivity(intent);
	}

}
