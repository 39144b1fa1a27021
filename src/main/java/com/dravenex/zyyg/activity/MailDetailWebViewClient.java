/*
 * Keeps link taps inside the mail body's WebView: each URL is loaded into the same view, and
 * returning true tells the WebView that the load was already handled.
 */
package com.dravenex.zyyg.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MailDetailWebViewClient extends WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.loadUrl(url);
      return true;
   }

    MailDetailWebViewClient(MailDetailActivity activity) {
        super();
        this.activity = activity;
    }
    final MailDetailActivity activity;
}
