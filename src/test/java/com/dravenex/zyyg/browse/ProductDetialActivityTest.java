/*
 * Tests the work detail screen, opened with a "product_id" extra. It checks the fields filled from
 * the server reply, the image gallery and its dots, the collapsible panels with their WebViews,
 * and the favourite, cart and call actions. openWork waits for a non-empty name, which is how each
 * test knows the load has finished. Server-side effects are read back through
 * ShopServer.stub("/stub/state?login=..."), whose JSON holds the user's favourites and cart, so a
 * test checks both the screen and what the server stored. The tests that need a user call login or
 * seedUser before opening a work; without one, collect and add-to-cart start LoginActivity.
 */
package com.dravenex.zyyg.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.RadioGroup;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.CartActivity;
import com.dravenex.zyyg.activity.LoginActivity;
import com.dravenex.zyyg.activity.ProductDetialActivity;
import com.dravenex.zyyg.uistview.ImagePreviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import shopstub.ShopServer;

/** The work detail (J31-J37): what the stand-in holds for a work, its gallery, panels, favourite, cart and call. */
public class ProductDetialActivityTest extends AppTestCase {

	/** Opens a work as its lists do: {product_id}, and waits for its name. */
	private ProductDetialActivity openWork(String code) {
		ProductDetialActivity a = open(ProductDetialActivity.class,
				new Intent(app, ProductDetialActivity.class).putExtra("product_id", code));
		// The name stays empty until the detail reply is bound, so a non-empty name marks the end
		// of the load.
		waitFor(() -> text(a, R.id.product_name).length() > 0);
		return a;
	}

	private static int visibility(ProductDetialActivity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	private static String state(String login) {
		// The state reply is turned into JSON text so tests can search it for a "GoodsCode" entry.
		return ShopServer.stub("/stub/state?login=" + login).toString();
	}

	private static int collectIcon(ProductDetialActivity a) {
		// The favourite state shows only as the collect button's background resource, favor_icon
		// when set and favor_count_icon when not.
		return shadowOf(a.findViewById(R.id.collect).getBackground()).getCreatedFromResId();
	}

	@Test
	public void openShowsFixedPriceWorkWithItsGalleryAndCartButtons() {
		ProductDetialActivity a = openWork("G1001");
		assertEquals("春山晓雾图", text(a, R.id.product_name));
		assertEquals("￥12800.00", text(a, R.id.product_price));
		assertEquals("G1001", text(a, R.id.code));
		assertEquals("李青山", text(a, R.id.mname));
		assertEquals("写意", text(a, R.id.caizhi));
		assertEquals("国画", text(a, R.id.fenlei));
		assertEquals("68×136cm", text(a, R.id.size));
		assertEquals("未售", text(a, R.id.state));
		assertEquals(View.GONE, visibility(a, R.id.numLayout)); // no limited sale
		// Three image URLs give three gallery dots.
		assertEquals(3, a.imageUrls.size());
		assertEquals(3, ((RadioGroup) a.findViewById(R.id.galleryRaidoGroup)).getChildCount());
		assertEquals(View.VISIBLE, visibility(a, R.id.add_cart));
		assertEquals(View.VISIBLE, visibility(a, R.id.go_cart));
		assertEquals(View.GONE, visibility(a, R.id.call_phone));
		WebView artist = (WebView) a.findViewById(R.id.arts_produce);
		// The artist introduction is loaded into the arts_produce WebView as HTML through
		// loadDataWithBaseURL, so the check reads the shadow's last data string.
		assertTrue(shadowOf(artist).getLastLoadDataWithBaseURL().data.contains("李青山，山水画家"));

		// G1006 is a limited sale, so numLayout appears with its quantity text.
		ProductDetialActivity limited = openWork("G1006");
		assertEquals("限量10件", text(limited, R.id.num));
		assertEquals(View.VISIBLE, visibility(limited, R.id.numLayout));
	}

	@Test
	public void negotiatedWorkShowsPriceOnRequestAndCallDialsTheShop() {
		ProductDetialActivity a = openWork("G1101");
		// A negotiated work shows a text price instead of a number, hides both cart buttons and
		// shows a call button whose label and tel: URI carry the same number.
		assertEquals("洽谈", text(a, R.id.product_price));
		assertEquals("致电 400-800-1234", text(a, R.id.call_phone));
		assertEquals(View.GONE, visibility(a, R.id.add_cart));
		assertEquals(View.GONE, visibility(a, R.id.go_cart));

		click(a, R.id.call_phone);
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-800-1234", dial.getDataString());
	}

	@Test
	public void tapOnGalleryImageOpensPreviewAtThatImage() {
		ProductDetialActivity a = openWork("G1001");
		Gallery gallery = (Gallery) a.findViewById(R.id.myGallery);
		// Gallery position 1 becomes the preview's start index, and all three URLs are passed in
		// the same order as imageUrls.
		gallery.performItemClick(null, 1, 0);

		Intent preview = shadowOf(a).getNextStartedActivity();
		assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(1, preview.getIntExtra("bundle_key_index", -1));
		String[] urls = preview.getStringArrayExtra("bundle_key_images");
		assertEquals(3, urls.length);
		assertEquals(a.imageUrls.get(1), urls[1]);
	}

	@Test
	public void panelHeadersExpandAndCollapseAndWorkLinksStayInside() {
		ProductDetialActivity a = openWork("G1001");
		// Each header toggles its panel: the first click on my_order2 shows the artist WebView and
		// arts_idex2, and the second click hides the WebView again.
		click(a, R.id.my_order2);
		assertEquals(View.VISIBLE, visibility(a, R.id.arts_produce));
		assertEquals(View.VISIBLE, visibility(a, R.id.arts_idex2));
		click(a, R.id.my_order2);
		assertEquals(View.GONE, visibility(a, R.id.arts_produce));
		click(a, R.id.my_credentials);
		assertEquals(View.VISIBLE, visibility(a, R.id.credentials_produce));
		click(a, R.id.my_work);
		WebView work = (WebView) a.findViewById(R.id.work_produce_WebView);
		assertEquals(View.VISIBLE, work.getVisibility());
		assertTrue(shadowOf(work).getLastLoadDataWithBaseURL().data.contains("远山含雾"));

		String link = "http://www.shop.example/page/auction.html";
		// shouldOverrideUrlLoading returns true and the link is loaded into the same WebView, so
		// the work page never leaves the screen for a browser.
		assertTrue(shadowOf(work).getWebViewClient().shouldOverrideUrlLoading(work, link));
		assertEquals(link, shadowOf(work).getLastLoadedUrl());
		shadowOf(work).setCanGoBack(true);
		// When the WebView can go back, the back key is consumed by one goBack call and the
		// activity stays open.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(work).getGoBackInvocations());
		assertFalse(a.isFinishing());
	}

	@Test
	public void collectAddsThenRemovesTheFavourite() throws Exception {
		login("13800138000", "abc12345");
		ProductDetialActivity a = openWork("G1001");
		// A logged-in user who has not collected G1001 sees the not-favourite icon; each click
		// then toggles the favourite on the server and flips the icon.
		assertEquals(R.drawable.favor_count_icon, collectIcon(a));

		click(a, R.id.collect);
		waitFor(() -> "收藏成功".equals(lastToast()));
		assertEquals(R.drawable.favor_icon, collectIcon(a));
		assertTrue(state("13800138000").contains("\"GoodsCode\":\"G1001\""));

		click(a, R.id.collect);
		waitFor(() -> "取消收藏".equals(lastToast()));
		assertEquals(R.drawable.favor_count_icon, collectIcon(a));
		assertFalse(state("13800138000").contains("\"GoodsCode\":\"G1001\""));
	}

	@Test
	public void addToCartPutsTheWorkInTheServerCartOnce() throws Exception {
		login("13800138000", "abc12345");
		ProductDetialActivity a = openWork("G1002");
		click(a, R.id.add_cart);
		waitFor(() -> "成功加入购物车".equals(lastToast()));
		assertTrue(ShopServer.stub("/stub/state?login=13800138000").getJSONArray("cart").toString().contains("G1002"));

		// A second add for the same work gets the already-in-cart toast, so the cart holds the
		// work only once.
		click(a, R.id.add_cart);
		waitFor(() -> "商品已存在购物车中".equals(lastToast()));
	}

	@Test
	public void cartIconOpensTheCartMarkedAsFromDetail() {
		ProductDetialActivity a = openWork("G1001");
		click(a, R.id.go_cart);
		Intent cart = shadowOf(a).getNextStartedActivity();
		assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
		// The "type" and "cartReturn" extras tell CartActivity it was opened from a detail screen.
		assertEquals("productDetial", cart.getStringExtra("type"));
		assertEquals("cartReturn", cart.getStringExtra("cartReturn"));
	}

	@Test
	public void loginThroughTheGateReloadsTheWorkForTheUser() throws Exception {
		// seedUser returns the user's key, and app.collect with it makes G1004 a favourite on the
		// server while the app itself is still logged out, so the screen shows it as not
		// collected.
		String key = ShopServer.seedUser("13800138000", "abc12345");
		assertTrue(app.collect(key, "G1004", "0", "0", "0"));
		ProductDetialActivity a = openWork("G1004");
		assertEquals(R.drawable.favor_count_icon, collectIcon(a));

		click(a, R.id.collect);
		LoginActivity login = follow(a, LoginActivity.class);
		type(login, R.id.edit_login_name, "13800138000");
		type(login, R.id.edit_login_pw, "abc12345");
		click(login, R.id.bt_sns_login);
		// After logging in through the gate, the detail reloads for that user and the icon
		// switches to favourite without a second collect tap.
		waitFor(() -> collectIcon(a) == R.drawable.favor_icon);
		assertTrue(app.isLogin());
	}

	@Test
	public void backBarClosesTheScreen() {
		ProductDetialActivity a = openWork("G1001");
		click(a, R.id.head_title_back);
		assertTrue(a.isFinishing());
	}

	@Test
	public void favouriteAndCartAskForLoginFirst() {
		ProductDetialActivity a = openWork("G1001");
		click(a, R.id.collect);
		Intent gate = shadowOf(a).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
		// The gate is started with LOGINTYPE 1.
		assertEquals(1, gate.getIntExtra("LOGINTYPE", 0));
		click(a, R.id.add_cart);
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void soldWorkIsMarkedAndCannotGoInTheCart() throws Exception {
		login("13900139000", "xyz12345");
		ProductDetialActivity a = openWork("G1008");
		assertEquals("已售", text(a, R.id.state));
		click(a, R.id.add_cart);
		assertEquals("该艺术品已售", lastToast());
		// settle runs any pending work so the empty-cart check cannot pass just because a request
		// is still on its way.
		settle();
		assertEquals(0, ShopServer.stub("/stub/state?login=13900139000").getJSONArray("cart").length());
	}

	@Test
	public void addToCartWithoutNetworkSaysNetworkFault() throws Exception {
		login("13800138000", "abc12345");
		ProductDetialActivity a = openWork("G1002");
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is cut only after the work has loaded, so the failure belongs to the
		// add-to-cart call alone.
		shadowOf(cm).setActiveNetworkInfo(null);
		click(a, R.id.add_cart);
		waitFor(() -> "网络故障".equals(lastToast()));
	}

	@Test
	public void loadFailureOffersRetryOrLeave() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		ProductDetialActivity a = open(ProductDetialActivity.class,
				new Intent(app, ProductDetialActivity.class).putExtra("product_id", "G1001"));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络出现异常", shadowOf(dialog).getMessage().toString());
		// A failed load shows both a dialog and a toast with the same message.
		assertEquals("网络出现异常", lastToast());

		shadowOf(cm).setActiveNetworkInfo(network);
		// With the network back, the positive button retries and the work loads.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "春山晓雾图".equals(text(a, R.id.product_name)));

		// G9999 brings up a new failure dialog even with the network restored, and its negative
		// button finishes the screen.
		ProductDetialActivity b = open(ProductDetialActivity.class,
				new Intent(app, ProductDetialActivity.class).putExtra("product_id", "G9999"));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(b::isFinishing);
	}
}
