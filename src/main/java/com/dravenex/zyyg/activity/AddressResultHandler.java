/*
 * Reacts on the main thread to an address request's result. what 2 toasts message.obj's text,
 * which must then be non-null, and returns the item's address code as "add" with RESULT_OK. Any
 * other value shows a network-error toast.
 */
package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class AddressResultHandler extends Handler {
	final AddressDialogActivity activity;

	AddressResultHandler(AddressDialogActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message){
		if(message.what == 2){
			Toast.makeText(activity, message.obj.toString(), Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.putExtra("add", activity.addressItem.getAddrCode());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.dismissDialog();
		}else{
			Toast.makeText(activity, "网络出现异常", Toast.LENGTH_SHORT).show();
		}
		// This runs after either branch, so a loading dialog that is showing is closed whatever
		// the outcome.
		if(activity.loadingDialog.isShowing()){
			activity.loadingDialog.dismiss();
		}
	}
}
