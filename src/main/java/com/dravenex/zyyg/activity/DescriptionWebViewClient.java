/*
 * Keeps link clicks inside the WebView it is set on: each URL is loaded into the same view, and
 * returning true stops the default handling.
 */
package com.dravenex.zyyg.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DescriptionWebViewClient extends WebViewClient {
	final OnLineDatial detailActivity;
	DescriptionWebViewClient(OnLineDatial detailActivity) {
		this.detailActivity = detailActivity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
