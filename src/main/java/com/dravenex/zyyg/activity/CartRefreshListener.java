/*
 * Swipe-to-refresh callback for the cart; each pull calls loadCart, and CartHandler stops the
 * spinner on any message.
 */
package com.dravenex.zyyg.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class CartRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	CartRefreshListener(CartActivity activity) {
		this.activity = activity;
	}
	public void onRefresh() {
		activity.loadCart();// 重新加载购物车
	}
    final CartActivity activity;
}
