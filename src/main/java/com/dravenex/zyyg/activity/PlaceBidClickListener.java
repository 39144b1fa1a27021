package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class PlaceBidClickListener implements View.OnClickListener {
	final OnLineDatial detailActivity;
	PlaceBidClickListener(OnLineDatial detailActivity){
		this.detailActivity = detailActivity;
	}

	public void onClick(View v) {
		if (detailActivity.appContext.isLogin()) {
			String priceStr = detailActivity.priceEdit.getText().toString();
			// Empty or non-positive amounts, and a lone point (the field takes digits and one point),
			// are rejected with a toast before anything is sent.
			if ("".equals(priceStr) || priceStr == null || ".".equals(priceStr) || Double.valueOf(priceStr) <= 0) {
				Toast.makeText(detailActivity, "请输入正确的金额数！", Toast.LENGTH_LONG).show();
				return;
			}
			double price = Double.parseDouble(priceStr);
			// Sent only when the price is not below bidStep, the current price (the lowest amount the
			// minus button leaves); the shop checks the increment. With bidStep 1000, 999 is refused.
			if (Double.valueOf(detailActivity.priceEdit.getText().toString()) >= detailActivity.bidStep) {
				detailActivity.submitOffer(detailActivity.appContext.getkey(), detailActivity.auctionCode,
						detailActivity.productDetail.getGoodsCode(), price + "");
			} else {
				Toast.makeText(detailActivity, "出价有误，您的竞拍金额不能小于其它出价金额加加价幅度！", Toast.LENGTH_SHORT).show();
			}
		} else {
			Intent intent = new Intent(detailActivity, LoginActivity.class);
			intent.putExtra("LOGINTYPE", 1);
			detailActivity.startActivity(intent);
		}
	}
}
