/*
 * Calls the app's password update off the UI thread, stores the reply in the activity's face field
 * and posts it to the activity's handler. The message carries what 1 with the reply, or what -1
 * with a null reply or the thrown exception as obj.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

class UpdatePassWordThread extends Thread {
	final UpdatePassWordSubmitListener parent;
	private final String oldPassword;
	private final String newPassword;

	UpdatePassWordThread(UpdatePassWordSubmitListener parent, String oldPassword, String newPassword) {
		this.parent = parent;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	public void run() {
		Message msg = new Message();
		try {
			// The field is written before the message is sent, so the handler can read the reply
			// from the activity as well as from msg.obj.
			this.parent.activity.face = this.parent.activity.app.updatePassWord(this.oldPassword, this.newPassword);
			msg.obj = this.parent.activity.face;
			msg.what = this.parent.activity.face == null ? -1 : 1;
		} catch (Exception e) {
			msg.obj = e;
			msg.what = -1;
		}
		this.parent.activity.handler.sendMessage(msg);
	}
}
