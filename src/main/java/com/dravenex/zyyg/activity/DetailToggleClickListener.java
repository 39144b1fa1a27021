/*
 * Expands or collapses the bid price history section on each tap, using the history layout's
 * visibility as the current state.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class DetailToggleClickListener implements View.OnClickListener {
	final OnLineDatial detailActivity;
	DetailToggleClickListener(OnLineDatial detailActivity) {
		this.detailActivity = detailActivity;
	}

	public void onClick(View v) {
		// The two index images show one at a time as the collapsed or expanded marker, and the
		// history WebView follows the layout.
		if (detailActivity.historyPriceLayout.getVisibility() == View.VISIBLE) {
			detailActivity.historyPriceLayout.setVisibility(View.GONE);
			detailActivity.historyIndexImageTwo.setVisibility(View.GONE);
			detailActivity.historyIndexImage.setVisibility(View.VISIBLE);
			detailActivity.historyPriceWebView.setVisibility(View.GONE);
		} else {
			detailActivity.historyPriceLayout.setVisibility(View.VISIBLE);
			detailActivity.historyIndexImage.setVisibility(View.GONE);
			detailActivity.historyIndexImageTwo.setVisibility(View.VISIBLE);
			detailActivity.historyPriceWebView.setVisibility(View.VISIBLE);
		}
	}
}
