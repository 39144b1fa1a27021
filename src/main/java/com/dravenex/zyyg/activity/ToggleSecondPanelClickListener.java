/*
 * Shows or hides the work web view on each click and swaps the two work index images.
 * workIndexImageTwo is visible exactly while the web view is.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class ToggleSecondPanelClickListener implements View.OnClickListener{
	final OnLineDatial activity;

	ToggleSecondPanelClickListener(OnLineDatial activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View v) {
			// The web view's visibility is the only state; both images follow it.
			if (activity.workWebView.getVisibility() == View.VISIBLE) {
				activity.workWebView.setVisibility(View.GONE);
				activity.workIndexImageTwo.setVisibility(View.GONE);
				activity.workIndexImage.setVisibility(View.VISIBLE);
			} else {
				activity.workWebView.setVisibility(View.VISIBLE);
				activity.workIndexImage.setVisibility(View.GONE);
				activity.workIndexImageTwo.setVisibility(View.VISIBLE);
			}
		}
	}
