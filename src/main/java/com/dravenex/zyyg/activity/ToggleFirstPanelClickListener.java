/*
 * Shows or hides the arts web view on each click and swaps the two arts index images.
 * artsIndexImageTwo is visible exactly while the web view is.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class ToggleFirstPanelClickListener implements View.OnClickListener
{
	final OnLineDatial activity;

	ToggleFirstPanelClickListener(OnLineDatial activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View v) {
			// The web view's visibility is the only state; both images follow it.
			if (activity.artsWebView.getVisibility() == View.VISIBLE) {
				activity.artsWebView.setVisibility(View.GONE);
				activity.artsIndexImageTwo.setVisibility(View.GONE);
				activity.artsIndexImage.setVisibility(View.VISIBLE);
			} else {
				activity.artsWebView.setVisibility(View.VISIBLE);
				activity.artsIndexImage.setVisibility(View.GONE);
				activity.artsIndexImageTwo.setVisibility(View.VISIBLE);
			}
		}
	}
