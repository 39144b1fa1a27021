package com.dravenex.zyyg.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientActivity extends WebViewClient {
	final webActivity activity;

	WebViewClientActivity(webActivity activity) {
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
