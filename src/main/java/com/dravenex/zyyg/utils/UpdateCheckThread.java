package com.dravenex.zyyg.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.dravenex.zyyg.api.ApiClient;
import com.dravenex.zyyg.app.AppContext;

/**
 * Reads this app's versionName, then GetVer.ashx when there is a network, and sends both to the
 * handler: obj is the server's UpdateInfo (null when offline or on failure), the data's "current"
 * the versionName.
 */
class UpdateCheckThread extends Thread {
	private final Activity activity;
	private final Handler handler;

	UpdateCheckThread(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		AppContext appContext = (AppContext) activity.getApplication();
		Message msg = new Message();
		try {
			msg.getData().putString("current", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
			if (appContext.isNetworkConnected()) {
				msg.obj = ApiClient.getVersion(appContext);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		handler.sendMessage(msg);
	}
}
