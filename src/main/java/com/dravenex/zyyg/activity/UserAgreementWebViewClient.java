/*
 * Keeps link navigation inside the agreement WebView: each requested URL is loaded into the same
 * view, and returning true marks it handled.
 */
package com.dravenex.zyyg.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UserAgreementWebViewClient extends WebViewClient {
	final UserAgreementActivity activity;

	UserAgreementWebViewClient(UserAgreementActivity activity) {
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
