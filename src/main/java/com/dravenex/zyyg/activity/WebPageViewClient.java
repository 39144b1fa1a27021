/*
 * Loads every link clicked in webActivity's WebView inside that same WebView.
 */
package com.dravenex.zyyg.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageViewClient extends WebViewClient {
	final webActivity activity;

	WebPageViewClient(webActivity activity) {
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true after loadUrl tells the WebView the load was handled here, so no external
		// browser opens.
		return true;
	}
}
