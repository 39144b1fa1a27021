/*
 * Handles taps on the auto-bid checkbox of the auction detail screen.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.CheckBox;

class AutoBidCheckListener implements View.OnClickListener {
	final OnLineDatial detailActivity;
	AutoBidCheckListener(OnLineDatial detailActivity){
		this.detailActivity = detailActivity;
	}

	public void onClick(View v) {
		CheckBox checkBox = (CheckBox) v;
		// Checking it ticks highPriceCheck and swaps the bid button for the entrust button.
		// Unchecking sends a proxy bid whose final flag is "0", where ConfirmBidClickListener
		// sends "1".
		if (checkBox.isChecked()) {
			detailActivity.highPriceCheck.setChecked(true);
			detailActivity.bidWinButton.setVisibility(View.GONE);
			detailActivity.entrustButton.setVisibility(View.VISIBLE);
		} else {
			detailActivity.submitProxyBid(detailActivity.appContext.getkey(), detailActivity.auctionCode,
					detailActivity.productDetail.getGoodsCode(), detailActivity.priceEdit.getText().toString(), "0");
		}
	}
}
