/*
 * Carries the check's result from the worker thread back to AppUpdater.showResult, with the
 * activity and manual flag of the call that started it.
 */
package com.dravenex.zyyg.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dravenex.zyyg.entity.UpdateInfo;

/**
 * Shows UpdateCheckThread's answer on the activity that asked, on the main thread.
 */
class UpdateCheckHandler extends Handler {
	private final AppUpdater updater;
	private final Activity activity;
	private final boolean manual;

	UpdateCheckHandler(AppUpdater updater, Activity activity, boolean manual) {
		// Bound to the main looper, so the dialog and toasts are shown on the UI thread whichever
		// thread builds the handler.
		super(Looper.getMainLooper());
		this.updater = updater;
		this.activity = activity;
		this.manual = manual;
	}

	@Override
	public void handleMessage(Message msg) {
		// obj is null when there was no network or the request failed, which showResult treats as
		// a failed check.
		updater.showResult(activity, manual, (UpdateInfo) msg.obj, msg.getData().getString("current"));
	}
}
