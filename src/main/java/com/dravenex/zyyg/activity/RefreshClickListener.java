/*
 * Reloads the detail screen on tap for a logged-in user, and otherwise opens the login screen with
 * LOGINTYPE 1.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final OnLineDatial detailActivity;
	RefreshClickListener(OnLineDatial detailActivity) {
		this.detailActivity = detailActivity;
	}

	public void onClick(View v) {
		if (detailActivity.appContext.isLogin()) {
			detailActivity.loadingDialog.setLoadingText("正在刷新中...");
			detailActivity.loadingDialog.show();

			// With refreshEnabled false, the code-1 handler skips initGallery, so this reload does
			// not rebuild the gallery.
			detailActivity.refreshEnabled = false;

			detailActivity.loadDetail();
		} else {
			Intent intent = new Intent(detailActivity, LoginActivity.class);
			intent.putExtra("LOGINTYPE", 1);
			detailActivity.startActivity(intent);
		}
	}
}
