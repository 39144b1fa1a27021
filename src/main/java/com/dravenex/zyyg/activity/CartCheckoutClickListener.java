/*
 * Checkout button handler that checks the network first, then login, then whether anything is
 * selected, before it calls submitCart.
 */
package com.dravenex.zyyg.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.utils.ToastUtil;

//提交订单
class CartCheckoutClickListener implements View.OnClickListener {

	CartCheckoutClickListener(CartActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (!activity.appContext.isNetworkConnected()) {
			// The dialog can't be cancelled and its button listener does nothing, so the press
			// only closes the dialog.
			new AlertDialog.Builder(activity)
					.setMessage("网络出现异常")
					.setCancelable(false)
					.setPositiveButton("返回重试",
							new CartEmptyDialogClickListener(this)).show();
		} else {
			// 判断是否登录
			if (activity.appContext.isLogin()) {
				// 如果没有选中商品
				if (activity.selectedItems.isEmpty()) {
					ToastUtil.showToast(activity, "亲，您还没有选择艺术品！", Toast.LENGTH_LONG);
				} else {
					activity.submitCart();
				}
			} else {
				// A logged-out user gets the activity's no-login view plus a toast, whatever is
				// selected.
				activity.showNoLogin();
				ToastUtil.showToast(activity, "您还没有登录！", Toast.LENGTH_LONG);
			}
		}

	}
    final CartActivity activity;
}
