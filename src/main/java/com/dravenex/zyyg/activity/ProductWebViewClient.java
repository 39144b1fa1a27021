/*
 * Keeps link taps inside the same WebView: each requested URL is loaded into the view, and
 * returning true marks it handled.
 */
package com.dravenex.zyyg.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProductWebViewClient extends WebViewClient {
	final ProductDetialActivity activity;

	ProductWebViewClient(ProductDetialActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
