/*
 * Shows the page load progress in the title and progress bar of webActivity, and puts the app name
 * back in the title when loading finishes.
 */
package com.dravenex.zyyg.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dravenex.zyyg.R;

class WebPageChromeClient extends WebChromeClient {
	final webActivity activity;

	WebPageChromeClient(webActivity activity) {
		this.activity = activity;
	}

	public void onProgressChanged(WebView view, int progress) {
		this.activity.setTitle("页面加载中 ... " + progress + "%");
		// Activity.setProgress takes 0 to 10000, so 45% is passed as 4500.
		this.activity.setProgress(progress * 100);
		if (progress == 100)
			this.activity.setTitle(R.string.app_name);
	}
}
