/*
 * Starts LoginActivity from the cart screen with a plain intent that carries no extras when its
 * view is tapped.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

//立即登录
class CartLoginClickListener implements View.OnClickListener {

	CartLoginClickListener(CartActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
	}
    final CartActivity activity;
}
