/*
 * Submits the registration off the main thread and posts the outcome to the activity's handler. A
 * non-null RegisterResult goes in obj with what 1. A null result or any exception gives -1, with
 * the exception itself placed in obj.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.entity.RegisterResult;

class RegisterThread extends Thread {
	final RegisterSubmitClickListener listener;
	private final String phone;
	private final String password;
	private final String referCode;
	RegisterThread(RegisterSubmitClickListener listener,
	                      String phone, String password, String referCode) {
		this.listener = listener;
		this.phone = phone;
		this.password = password;
		this.referCode = referCode;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			RegisterResult resultInfo = listener.activity.appContext.register(this.phone,
					this.password,this.referCode);
			msg.obj = resultInfo;
			msg.what = resultInfo != null ? 1 : -1;
		} catch (Exception e) {
			msg.obj = e;
			msg.what = -1;
		}
		listener.activity.handler.sendMessage(msg);
	}
}
