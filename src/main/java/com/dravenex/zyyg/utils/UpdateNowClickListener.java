/*
 * Handles the update dialog's confirm button by opening the new version's URL in whatever app
 * views it.
 */
package com.dravenex.zyyg.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dravenex.zyyg.entity.UpdateInfo;

/**
 * 立即更新 in the new-version dialog: opens the version's download page.
 */
class UpdateNowClickListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final UpdateInfo info;

	UpdateNowClickListener(Activity activity, UpdateInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// ACTION_VIEW with the server's URL leaves the download to the browser or other app that
		// handles the link; AlertDialog dismisses the dialog itself.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())));
	}
}
