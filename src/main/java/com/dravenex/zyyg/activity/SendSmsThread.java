/*
 * Asks for a registration SMS code off the main thread and posts the result to the handler. errno
 * "0" gives what 2 with the reply's msg, another errno gives -2 with msg, and an exception gives
 * -3.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.entity.RegisterResult;

class SendSmsThread extends Thread {
	final RigesterActivity activity;
	private final String phone;

	SendSmsThread( RigesterActivity activity,String phone){
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			RegisterResult resultInfo = activity.appContext.regSendSMS(this.phone);
			if (resultInfo != null && resultInfo.getErrno().equals("0")) {
				msg.what = 2;
				msg.obj = resultInfo.getMsg();
			} else {
				msg.obj = resultInfo.getMsg();
				msg.what = -2;
			}
		} catch (Exception e) {
			msg.what = -3;
		}
		activity.handler.sendMessage(msg);
	}
}
