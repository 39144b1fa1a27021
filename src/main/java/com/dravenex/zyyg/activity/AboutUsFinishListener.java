/*
 * Closes the activity it was built with whenever the view it is attached to is clicked.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class AboutUsFinishListener implements View.OnClickListener {
	private final AboutUsActivity activity;

	AboutUsFinishListener(AboutUsActivity aboutUsActivity) {
		activity = aboutUsActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
