/*
 * Shows a web page whose address arrives in the Href intent extra, in a WebView with JavaScript,
 * wide viewport, overview mode and pinch zoom enabled. Page progress and navigation go to
 * WebPageChromeClient and WebPageViewClient, both given this activity, and the back control is
 * wired to WebBackListener. The hardware back key walks the page history before it leaves the
 * screen.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenex.zyyg.R;

/**
 * 网页显示界面
 */
public class webActivity extends BaseActivity {
	private WebView webView;
	private ProgressBar progressBar;
	private TextView backButton;

	String url;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		progressBar =  (ProgressBar) findViewById(R.id.pb);
		progressBar.setMax(100);
		backButton	=	(TextView) findViewById(R.id.back);
		webView		=	(WebView) findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true);
		webSettings.setLoadWithOverviewMode(true);
		// The starting intent must carry extras with an Href string; the page is loaded from that
		// value.
		Bundle bundle	=	getIntent().getExtras();
		url				=	bundle.getString("Href");
		webView.loadUrl(url);
		webView.setWebChromeClient(new WebPageChromeClient(this));
		webView.setWebViewClient(new WebPageViewClient(this));
	 	backButton.setOnClickListener(new WebBackListener(this));
	}
	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back steps to the previous page while the WebView has history; only on the first
	        // page does the key reach the default handling.
	        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  
	        	webView.goBack();  
	            return true;  
	        }else
	            return super.onKeyDown(keyCode, event);
	  }
}
