/*
 * Submits a proxy bid from the price field when the user is logged in, and opens the login screen
 * with LOGINTYPE 1 otherwise.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ConfirmBidClickListener implements View.OnClickListener {
	final OnLineDatial detailActivity;
	ConfirmBidClickListener(OnLineDatial detailActivity){
		this.detailActivity = detailActivity;
	}

	public void onClick(View v) {
		if (detailActivity.appContext.isLogin()) {
			String priceText = detailActivity.priceEdit.getText().toString();
			// Requires a number (the field takes digits and one point) not below bidStep, the current
			// price set from the latest bid history.
			if (!"".equals(priceText) && !".".equals(priceText) && Double.valueOf(priceText) >= detailActivity.bidStep) {
				// The proxy bid goes out only while highPriceCheck is ticked; with it unticked, a
				// valid price does nothing.
				if (detailActivity.highPriceCheck.isChecked()) {

					detailActivity.submitProxyBid(detailActivity.appContext.getkey(), detailActivity.auctionCode,
							detailActivity.productDetail.getGoodsCode(), detailActivity.priceEdit.getText().toString(), "1");

				}
			} else {
				// An empty field, a lone point or a price below bidStep all land here: with
				// bidStep 1000, an entry of 999 shows this toast.
				Toast.makeText(detailActivity, "请选择保证金数额", Toast.LENGTH_SHORT).show();
			}

		} else {
			Intent intent = new Intent(detailActivity, LoginActivity.class);
			intent.putExtra("LOGINTYPE", 1);
			detailActivity.startActivity(intent);
		}
	}
}
