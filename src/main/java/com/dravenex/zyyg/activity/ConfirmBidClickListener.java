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
			// Requires the entered price plus bidLimit to exceed bidStep. Both are set from the
			// latest product detail and bid history.
			if (Double.valueOf(detailActivity.priceEdit.getText().toString()) + detailActivity.bidLimit > detailActivity.bidStep) {
				// Nothing is sent unless highPriceCheck is checked. "1" is the same order call
				// AutoBidCheckListener sends with "0".
				if (detailActivity.highPriceCheck.isChecked()) {

					detailActivity.processOrder(detailActivity.appContext.getkey(), detailActivity.auctionCode,
							detailActivity.productDetail.getGoodsCode(), detailActivity.priceEdit.getText().toString(), "1");

				}
			} else {
				Toast.makeText(detailActivity, "请选择保证金数额", 0).show();
			}

		} else {
			Intent intent = new Intent(detailActivity, LoginActivity.class);
			intent.putExtra("LOGINTYPE", 1);
			detailActivity.startActivity(intent);
		}
	}
}
