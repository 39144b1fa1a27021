/*
 * Closes the web page screen by finishing its activity when the back view is clicked.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class WebBackListener implements View.OnClickListener {
	final webActivity activity;

	WebBackListener(webActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
