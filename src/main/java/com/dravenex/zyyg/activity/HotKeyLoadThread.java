/*
 * Fetches the hot search keywords off the UI thread and posts them to the search screen's handler:
 * what 1 with the HotKey object, or what 0 when the fetch returns null or throws.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.entity.HotKey;

class HotKeyLoadThread extends Thread {
	final searchActivity activity;
	Message msg = new Message();

	HotKeyLoadThread(searchActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			HotKey hotkey = this.activity.appContext.getHotKey();
			this.msg.what = (hotkey != null ? 1 : 0);
			this.msg.obj = hotkey;
		} catch (Exception e) {
			e.printStackTrace();
			this.msg.what = 0;
		}
		this.activity.handler.sendMessage(this.msg);
	}
}
