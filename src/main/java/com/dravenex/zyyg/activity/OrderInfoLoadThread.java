/*
 * Loads the address list on its own thread into addressListData and posts to the activity's
 * handler: what 1 with the list in obj, or -1 when the result is null or the call throws.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * 所有地址加载线程
 * 
 */
class OrderInfoLoadThread extends Thread {
	final AddressActivity activity;

	OrderInfoLoadThread(AddressActivity addressActivity) {
		activity = addressActivity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			activity.addressListData = activity.appContext.getOrderBasicInfoList();
			if (activity.addressListData == null) {
				msg.what = -1;
			} else {
				msg.obj = activity.addressListData;
				msg.what = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.obj = e;
			msg.what = -1;
		}
		activity.handler.sendMessage(msg);
	}
}
