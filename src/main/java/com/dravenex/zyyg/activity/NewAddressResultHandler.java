/*
 * Handles the address upload result on the UI thread. On what 1 it broadcasts the add-address
 * action, toasts the reply in obj and closes the screen; any other value shows a network-error
 * toast. The loading dialog is dismissed in both cases if showing.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 添加地址结果处理器
 * 
 */
class NewAddressResultHandler extends Handler {
	final NewAddressActivity activity;

	NewAddressResultHandler(NewAddressActivity newAddressActivity) {
		activity = newAddressActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			Intent intent = new Intent();
			intent.setAction("com.dravenex.zyyg.addaddress");
			activity.sendBroadcast(intent);
			Toast.makeText(activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity, "网络出现异常", Toast.LENGTH_SHORT).show();
		}
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}
}
