/*
 * Opens the dialer on ProductDetialActivity with the product's phone number filled in; the user
 * still places the call.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 致电按钮监听器：打开拨号界面并填入商品的联系电话
 * */
class CallPhoneClickListener implements View.OnClickListener {
	final ProductDetialActivity activity;

	CallPhoneClickListener(ProductDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// product is read at click time, so the number is whatever the activity holds when the
		// button is pressed.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.product.getTel()));
		activity.startActivity(intent);
	}
}
