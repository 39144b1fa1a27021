/*
 * Shows the user agreement page in a WebView with JavaScript, zoom, wide-viewport and overview
 * settings. The hardware back key walks back through the page history before it falls through to
 * the normal back handling.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dravenex.zyyg.R;

public class UserAgreementActivity extends BaseActivity {
	private LinearLayout backLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_agreement);

		webView = (WebView) findViewById(R.id.webView);
		backLayout = (LinearLayout) findViewById(R.id.user_agreement_back);
		// The settings are applied before loadUrl, so the first page load already uses them.
		WebSettings webSettings = webView.getSettings();
		// 使能JavaScript
		webSettings.setJavaScriptEnabled(true);
		// 使能画面自适应网页分辨率
		webSettings.setUseWideViewPort(true);
		// 使能页面缩放功能
		webSettings.setSupportZoom(true);
		// 使能链接缩放按钮
		webSettings.setBuiltInZoomControls(true);
		// 缩放到合适大小
		webSettings.setLoadWithOverviewMode(true);
		// 设置字体
		webSettings.setTextSize(WebSettings.TextSize.LARGEST);

		// 设置加载网页
		webView.loadUrl("http://www.agreement.example/user/RegProtocol.html");
		// Both clients receive this activity and take over page events for the WebView from here
		// on.
		webView.setWebChromeClient(new UserAgreementChromeClient(this));
		webView.setWebViewClient(new UserAgreementWebViewClient(this));

		// 返回
		backLayout.setOnClickListener(new UserAgreementBackListener(this));

	}

	/**
	 * Assigned in onCreate. onKeyDown relies on it, so a key event that arrived before onCreate
	 * would throw.
	 */
	private WebView webView;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps to the previous page in the WebView. Only when there is none does the
		// default back handling run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			// 返回上一个页面
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
