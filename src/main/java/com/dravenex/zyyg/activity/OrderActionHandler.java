/*
 * Handles order-action results on OrderCenterActivity's UI thread. The codes are cancel (1 or -1)
 * from RemoveOrderThread, pay info (2 or -2) from PayMessageThread, and receipt confirmation (3 or
 * -3) from ReceiveOrderThread. Every message first dismisses the loading dialog, whatever its
 * code.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class OrderActionHandler extends Handler {
	final OrderCenterActivity activity;

	OrderActionHandler(OrderCenterActivity activity) {
		this.activity = activity;
	}

	/**
	 * 删除成功通知界面刷新,并更新被删除数据在list中的位置
	 * 
	 */
	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		if (msg.what == 1) {
			// obj holds the row index set by RemoveOrderThread. After that row is removed, the
			// list selects the row above it, so deleting row 5 selects row 4.
			int deletePosition = (Integer) msg.obj;
			activity.orderItems.remove(deletePosition);
			activity.orderAdapter.notifyDataSetChanged();
			activity.orderListView.setSelection(deletePosition - 1);
			Toast.makeText(activity, "订单取消成功", Toast.LENGTH_SHORT).show();

		}
		if (msg.what == -1) {
			Toast.makeText(activity, "订单取消失败", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == 2) {
			// The amount is passed in hundredths and rounded, so a payOrderId of "12.50" becomes
			// 1250.
			activity.startAllinpay(activity.selectedOrder.getMerchantId(),
					activity.payTime, "1", activity.appContext.getkey(),
					activity.payAmount, (int) Math.round(Double.valueOf(activity.payOrderId) * 100),
					activity.selectedOrder.getPayKey());

		}

		if (msg.what == -2) {
			Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT)
					.show();
		}
		if (msg.what == 3) {
			// Reloads page 0 with request type 2, which makes OrderListRefreshHandler scroll back
			// to the top.
			activity.fetchOrders(activity.statusFilter, 0, activity.pageHandler,
					2);
			Toast.makeText(activity, "确认收货成功",
					Toast.LENGTH_SHORT).show();
		}
		if (msg.what == -3) {
			Toast.makeText(activity, "确认收货失败",
					Toast.LENGTH_SHORT).show();
		}
	}
}
