/*
 * Back button handler for the cart screen that finishes the cart activity.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

// 返回按钮
class CartFinishClickListener implements View.OnClickListener {

	CartFinishClickListener(CartActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		activity.finish();
	}
    final CartActivity activity;
}
