/*
 * Shows page load progress in the agreement screen's title and progress bar, then restores the app
 * name as the title once loading reaches 100.
 */
package com.dravenex.zyyg.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dravenex.zyyg.R;

class UserAgreementChromeClient extends WebChromeClient {
	final UserAgreementActivity activity;

	UserAgreementChromeClient(UserAgreementActivity activity) {
		this.activity = activity;
	}

	public void onProgressChanged(WebView view, int progress) {
		this.activity.setTitle("页面加载中 ... " + progress + "%");
		// WebView progress runs 0 to 100 while the window progress scale runs to 10000, so 50
		// becomes 5000.
		this.activity.setProgress(progress * 100);
		if (progress == 100)
			this.activity.setTitle(R.string.app_name);
	}
}
