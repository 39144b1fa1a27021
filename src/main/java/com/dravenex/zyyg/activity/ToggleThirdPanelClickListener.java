/*
 * Shows or hides the credentials layout together with its web view on each click and swaps the two
 * credentials index images to match.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class ToggleThirdPanelClickListener implements View.OnClickListener{
	final OnLineDatial activity;

	ToggleThirdPanelClickListener(OnLineDatial activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View v) {
			// Only the layout's visibility is tested. The web view is set to the same state in
			// both branches, so the two stay in step.
			if (activity.credentialsLayout.getVisibility() == View.VISIBLE) {
				activity.credentialsLayout.setVisibility(View.GONE);
				activity.credentialsIndexImageTwo.setVisibility(View.GONE);
				activity.credentialsIndexImage.setVisibility(View.VISIBLE);
				activity.credentialsWebView.setVisibility(View.GONE);
			} else {
				activity.credentialsLayout.setVisibility(View.VISIBLE);
				activity.credentialsIndexImage.setVisibility(View.GONE);
				activity.credentialsIndexImageTwo.setVisibility(View.VISIBLE);
				activity.credentialsWebView.setVisibility(View.VISIBLE);
			}
		}
	}
