/*
 * Fetches one page of orders for a status filter off the UI thread and posts the result to the
 * given handler. On success, what carries the order count, which is also written to
 * activity.totalCount. On a null result or any exception, what is -1 and obj holds an empty
 * OrderList, so the handler never gets a null obj. arg1 always carries the request type back.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;

import com.dravenex.zyyg.entity.OrderList;

class OrderListThread extends Thread {

		final OrderCenterActivity activity;
		private final Handler handler;
		private final int page;
		private final String orderStatus;
		private final int requestType;

		OrderListThread(OrderCenterActivity activity, int page, String orderStatus, int requestType,
				Handler handler) {
			this.activity = activity;
			this.page = page;
			this.orderStatus = orderStatus;
			this.requestType = requestType;
			this.handler = handler;
		}

		@Override
		public void run() {
			Message message = new Message();
			try {
				OrderList orderList = null;
				orderList = activity.appContext.getOrderList(
						activity.appContext.getkey(), "",
						page + "", orderStatus,
						activity.orderType);
				if (orderList != null) {
					message.what = orderList.getCount();
					// Status items are taken only while statusItemsPending is set; the refresh handler clears
					// it after building the adapter.
					if (activity.statusItemsPending) {
						activity.statusItems = orderList.getStatusDics();
					}
					message.arg2 = 1;
					// totalCount is written on this worker thread before posting; the refresh
					// handler reads it on the UI thread to choose the error state.
					activity.totalCount = message.what;
					message.obj = orderList;
				}
				if (orderList == null) {
					message.arg2 = 1;
					message.what = -1;
					message.obj = new OrderList();
				}
			} catch (Exception e) {
				e.printStackTrace();
				message.what = -1;
				message.obj = new OrderList();
			}
			message.arg1 = requestType;
			handler.sendMessage(message);
		}
	}
