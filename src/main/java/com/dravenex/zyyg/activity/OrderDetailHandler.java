package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravenex.zyyg.utils.ToastUtil;

class OrderDetailHandler extends Handler {
	final OrderDetailActivity activity;

	OrderDetailHandler(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.showOrderDetail();
			// For order type "10" with status 0 or 10, the address, delivery and packing options
			// are loaded after showing the detail, so those rows can be edited.
			if (activity.orderType.equals("10")) {
				if (activity.orderStatus == 0 || activity.orderStatus == 10) {
					activity.loadOrderBasicInfo();
				}
			}
		}
		if (msg.what == 2) {
			// arg1 picks the source: 0 pays orderDetail, 10 pays bidOrder, and any other value
			// does nothing. Amounts go in hundredths, rounded, so "12.50" becomes 1250 and "0.29"
			// becomes 29 (not the 28 that truncating 28.999999999999996 gives).
			if (msg.arg1 == 0) {
				activity.startPay(activity.orderInfo.getMerchantId(), activity.orderDetail.getOrderNo(),
						activity.appContext.getkey(), activity.orderDetail.getOrderNo(),
						(int) Math.round(Double.valueOf(activity.orderDetail.getPayMoney()) * 100),
						activity.orderInfo.getPayKey());
			}
			if (msg.arg1 == 10) {
				activity.startPay(activity.orderInfo.getMerchantId(), activity.bidOrder.getOrderCode(),
						activity.appContext.getkey(), activity.bidOrder.getOrderCode(),
						(int) Math.round(Double.valueOf(activity.bidOrder.getPayMoney()) * 100),
						activity.orderInfo.getPayKey());
			}
		}
		if (msg.what == 3) {
			System.out.println("竞价订单需要数据加载完成");
		}
		if (msg.what == 4) {
			// Result code "0" counts as a successful edit.
			if ("0".equals(activity.bidOrder.getErrno())) {
				activity.loadPayInfo(10);
			} else {
				ToastUtil.showToast(activity, "订单信息修改失败！");
			}
		}
		if (msg.what == -1) {
			Toast.makeText(activity, "网络出现异常",
					Toast.LENGTH_SHORT).show();
		}
		if (msg.what == 5) {
			Toast.makeText(activity, "确认收货成功",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			// The broadcast goes out before finish, so listeners of this action learn of the
			// receipt.
			intent.setAction("com.dravenex.zyyg.orderCenter");
			activity.sendBroadcast(intent);
			activity.finish();
		}
		if (msg.what == -5) {
			Toast.makeText(activity, "确认收货失败",
					Toast.LENGTH_SHORT).show();
		}

		if (msg.what == -2) {
			// -2 disables the address, delivery, packaging and invoice rows.
			activity.addressView.setClickable(false);
			activity.expressageWayView.setClickable(false);
			activity.packagingWayView.setClickable(false);
			activity.invoiceView.setClickable(false);
			Toast.makeText(activity, "网络出现异常",
					Toast.LENGTH_SHORT).show();
		}
		// Runs last for every code and dismisses the dialog only if it is still showing.
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
}
