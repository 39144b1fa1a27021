/*
 * Main-thread receiver for the cart worker threads, switching on what. Value 1 is a CartList from
 * CartListLoadThread, 0 and 2 are the empty and non-empty replies of CartDeleteThread, and 3 is a
 * Face from CartCheckThread. Any other value, -1 included, counts as a failure. Every message
 * first closes the loading dialog and stops the swipe refresh spinner. Cases 1 and 2 refill
 * cartItems from cartList's items before notifying the adapter.
 */
package com.dravenex.zyyg.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.CartItem;
import com.dravenex.zyyg.entity.CartList;
import com.dravenex.zyyg.entity.Face;
import com.dravenex.zyyg.utils.ToastUtil;

import java.io.Serializable;

//处理购物车内容改变
class CartHandler extends Handler {

	CartHandler(CartActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		activity.refreshLayout.setRefreshing(false);
		// Selections are dropped on reload, so both select-all boxes, the total of 0.00 and the
		// submit text are reset together.
		if (msg.what == 1) {
			activity.setLoadingState(true);
			activity.loadFailLayout.setVisibility(View.GONE);
			activity.cartItems.clear();
			activity.cartItems.addAll(((CartList) msg.obj).getItems());
			activity.cartList = (CartList) msg.obj;
			activity.adapter.notifyDataSetChanged();
			// An empty cart hides the bottom bar and the delete button, since there is nothing to
			// check out or remove.
			if (activity.cartItems.isEmpty()) {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.bottomLayout.setVisibility(View.GONE);
				activity.deleteButton.setVisibility(View.GONE);
			} else {
				activity.noDataLayout.setVisibility(View.GONE);
				activity.bottomLayout.setVisibility(View.VISIBLE);
				activity.deleteButton.setVisibility(View.VISIBLE);
			}
			activity.selectedItems.clear();
			activity.allCheckBox.setChecked(false);
			activity.allDeleteCheckBox.setChecked(false);
			activity.priceText.setText(activity.getText(R.string.money_sign)
					+ "0.00");
			activity.submitButton.setText(R.string.cart_to_submit);
		} else if (msg.what == 0) {
			// Retry calls deleteSelected and Cancel only closes the dialog. The toast is shown in
			// either case.
			new AlertDialog.Builder(activity).setMessage("网络出现异常")
					.setCancelable(false)
					.setPositiveButton("重试", new CartRetryClickListener(this))
					.setNegativeButton("取消", new CartCancelClickListener(this))
					.show();
			ToastUtil.showToast(activity, "网络出现异常", Toast.LENGTH_LONG);
		} else if (msg.what == 2) {
			// List.remove matches by equals, so each selected item must equal an element of
			// cartList to be removed.
			for (CartItem itemCart : activity.selectedItems) {
				activity.cartList.getItems().remove(itemCart);
			}
			activity.selectedItems.clear();
			activity.deleteBottomLayout.setVisibility(View.GONE);
			activity.bottomLayout.setVisibility(View.VISIBLE);
			activity.deleteButton.setVisibility(View.VISIBLE);
			activity.cancelButton.setVisibility(View.GONE);
			activity.priceText.setText(activity.getText(R.string.money_sign)
					+ "0.00");
			
			activity.removeSelected();
			
			activity.cartItems.clear();
			activity.cartItems.addAll(activity.cartList.getItems());
			activity.adapter.notifyDataSetChanged();
			// When the last item has been deleted, the com.dravenex.zyyg.login broadcast is sent.
			if (activity.cartItems.isEmpty()) {
				Intent intent = new Intent();
				intent.setAction("com.dravenex.zyyg.login");
				activity.sendBroadcast(intent);
			}
			ToastUtil.showToast(activity, "删除成功！", Toast.LENGTH_LONG);
		} else if (msg.what == 3) {
			Face face = (Face) msg.obj;
			// A code of "0" lets the selection go on to order editing. Otherwise the text shown
			// to the user comes from getMessage.
			if ("0".equals(face.getCode())) {
				Intent intent = new Intent(activity, EditOrderActivity.class);
				// The cast throws if the list type held in selectedItems is not Serializable.
				intent.putExtra("goodsList",
						(Serializable) (activity.selectedItems));
				activity.startActivity(intent);
			} else {
				ToastUtil.showToast(activity, face.getMessage(), Toast.LENGTH_LONG);
			}
		} else {
			// Content is cleared and the failure layout shown only when offline; when online, only
			// the toast appears and the current list stays.
			if (!activity.appContext.isNetworkConnected()) {
				activity.loadFailLayout.setVisibility(View.VISIBLE);
				activity.noDataLayout.setVisibility(View.GONE);
				activity.deleteButton.setVisibility(View.GONE);
				activity.bottomLayout.setVisibility(View.GONE);
				activity.cartItems.clear();
				activity.adapter.notifyDataSetChanged();
			}
			ToastUtil.showToast(activity, "网络出现异常", Toast.LENGTH_LONG);
		}
	}
    final CartActivity activity;
}
