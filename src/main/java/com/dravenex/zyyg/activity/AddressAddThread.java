/*
 * Runs the address upload on its own thread and reports to the activity's handler: what is 1 when
 * addAddress returns a non-empty result, and -1 on an empty string or an exception.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * 添加地址线程
 * 
 */
class AddressAddThread extends Thread {
	final NewAddressActivity activity;

	AddressAddThread(NewAddressActivity newAddressActivity) {
		activity = newAddressActivity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			msg.obj = activity.appContext.addAddress(activity.addressItem);
			// An empty reply counts as failure, but the reply stays in obj either way.
			if ("".equals(msg.obj)) {
				msg.what = -1;
			} else {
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
