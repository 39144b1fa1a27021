/*
 * Checks that webActivity loads the Href extra in its own WebView with JavaScript, wide viewport
 * and zoom turned on. While loading, the title shows progress. Followed links stay inside the
 * view. The back key steps through page history, while the back button closes the screen.
 */
package com.dravenex.zyyg.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.webActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** The in-app web page (J39), opened with the {Href} its starters give. */
public class webActivityTest extends AppTestCase {

	@Test
	public void pageLoadsInsideWithProgressTitleAndBackStepsThroughHistory() {
		String href = "http://www.shop.example/page/custom.html";
		webActivity web = open(webActivity.class, new Intent(app, webActivity.class).putExtra("Href", href));
		WebView view = (WebView) web.findViewById(R.id.webView);
		ShadowWebView page = shadowOf(view);
		assertEquals(href, page.getLastLoadedUrl());
		assertTrue(view.getSettings().getJavaScriptEnabled());
		assertTrue(view.getSettings().getUseWideViewPort());
		assertTrue(view.getSettings().supportZoom());

		page.getWebChromeClient().onProgressChanged(view, 40);
		// Below 100 the title shows the percentage; at 100 it returns to the app name.
		assertEquals("页面加载中 ... 40%", web.getTitle().toString());
		page.getWebChromeClient().onProgressChanged(view, 100);
		assertEquals(web.getString(R.string.app_name), web.getTitle().toString());

		String link = "http://www.shop.example/page/auction.html";
		// Returning true means the view loads the link itself, so the link becomes the last loaded
		// URL.
		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, link));
		assertEquals(link, page.getLastLoadedUrl());
		page.setCanGoBack(true);
		// With history present, the back key goes back a page and is consumed instead of finishing
		// the screen.
		assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, page.getGoBackInvocations());
		assertFalse(web.isFinishing());
		click(web, R.id.back);
		assertTrue(web.isFinishing());
	}
}
