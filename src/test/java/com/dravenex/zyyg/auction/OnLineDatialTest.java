/*
 * Exercises the auction lot detail against the stub shop. It opens a lot with its product_id and
 * AuctionCode extras, then checks the prices shown and the buttons each lot state and login state
 * leave visible. It also covers bidding, proxy bidding, the deposit, favourites and failure
 * handling. ShopServer.stub both reads the shop's records, through the lot and deposit helpers,
 * and changes them by ending a lot, marking a deposit paid or breaking a path. That lets a test
 * change the server partway through and watch the screen react. Server answers arrive
 * asynchronously, so most checks poll the lot record or the last toast with waitFor.
 */
package com.dravenex.zyyg.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.LoginActivity;
import com.dravenex.zyyg.activity.OnLineDatial;
import com.dravenex.zyyg.activity.PayPromiseMoneyActivity;
import com.dravenex.zyyg.entity.OnlineProductDetial;
import com.dravenex.zyyg.uistview.ImagePreviewActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopServer;

/** The auction lot detail, opened as the lot lists open it {product_id, AuctionCode}: prices, bids, proxy bids, deposit, favourite. */
public class OnLineDatialTest extends AppTestCase {
	static final String WANG = "13800138000"; // paid the deposit on L2003, won L2006

	/**
	 * Returns only once the footer holding the action buttons is visible, which every test treats
	 * as the lot having loaded.
	 */
	private OnLineDatial openLot(String lot, String theme) {
		OnLineDatial a = open(OnLineDatial.class,
				new Intent(app, OnLineDatial.class).putExtra("product_id", lot).putExtra("AuctionCode", theme));
		waitFor(() -> shown(a, R.id.online_product_detial_foot));
		return a;
	}

	private static boolean shown(OnLineDatial a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Reads the shop's current record of a lot, which carries its price, bids, entrust entries and
	 * deal field.
	 */
	private static JSONObject lot(String code) {
		return ShopServer.stub("/stub/state?lot=" + code);
	}

	/** The user's deposit on this lot as the shop holds it. */
	static JSONObject deposit(String login, String lot) throws Exception {
		// Scans the user's deposits in order and returns the first one for the lot, or null when
		// the user has none on it.
		org.json.JSONArray all = ShopServer.stub("/stub/state?login=" + login).getJSONArray("deposits");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getString("lot").equals(lot)) return all.getJSONObject(i);
		return null;
	}

	@Test
	public void openingALotShowsItsPricesDetailsAndBidHistory() throws Exception {
		// Opened logged out. The bid history is HTML loaded into a WebView, so only the loaded
		// data string can be searched for the price.
		OnLineDatial a = openLot("L2002", "T01");
		assertEquals("松鹤延年", text(a, R.id.product_name));
		assertEquals("￥2000.00", text(a, R.id.dangqjia));
		assertEquals("￥2000.00", text(a, R.id.qipaijia));
		assertEquals("200", text(a, R.id.jiajiafudu));
		assertEquals("5分钟/次", text(a, R.id.yanshi));
		assertEquals("1次", text(a, R.id.biddNum));
		assertEquals("1000.00", text(a, R.id.baozhengjin));
		assertEquals("陈素心", text(a, R.id.mname));
		assertEquals("工笔", text(a, R.id.caizhi));
		assertEquals("国画", text(a, R.id.fenlei));
		assertEquals("68×68cm", text(a, R.id.guige));
		assertEquals("L2002", text(a, R.id.code));
		assertEquals(1, ((AdapterView<?>) a.findViewById(R.id.myGallery)).getAdapter().getCount());
		assertTrue(shadowOf((WebView) a.findViewById(R.id.history_price_WebView)).getLastLoadDataWithBaseURL().data.contains("￥2000.00"));
		assertTrue(shown(a, R.id.btn_bzj)); // logged out: the deposit comes first
		assertFalse(shown(a, R.id.btn_yhcj));
	}

	@Test
	public void theButtonsFollowTheLotsState() throws Exception {
		// A deposit on L2004 is submitted through the app's own call and then marked paid through
		// the stub's pay path. After that, only the lot's timing decides the button: it has not
		// started, so btn_unStart shows.
		String key = login(WANG, "abc12345").getKey();
		String code = app.posBZJ(key, "60", "T02", "L2004").getSecurityDepositCode();
		ShopServer.stub("/stub/pay?code=" + code);
		OnLineDatial upcoming = openLot("L2004", "T02");
		assertTrue(shown(upcoming, R.id.btn_unStart));
		assertEquals("￥5000.00", text(upcoming, R.id.dangqjia));

		// L2006, won by this user, shows the deal button and a toast urging payment. L2007 passed
		// unsold, so its refresh button is hidden and both the price field and the deal button
		// read 已流拍 (passed).
		OnLineDatial won = openLot("L2006", "T03");
		assertTrue(shown(won, R.id.btn_sucess));
		assertEquals("已成交", text(won, R.id.price_text));
		assertEquals("您已拍下该艺术品，快去付款哦", lastToast());

		OnLineDatial passed = openLot("L2007", "T03");
		assertEquals("已流拍", text(passed, R.id.btn_refresh_cj));
		assertEquals("已流拍", text(passed, R.id.price_text));
		assertFalse(shown(passed, R.id.btn_refresh));
	}

	@Test
	public void theCountdownTicksEverySecondAndReloadsWhenItRunsOut() throws Exception {
		login(WANG, "abc12345");
		OnLineDatial a = openLot("L2001", "T01");
		WebView history = (WebView) a.findViewById(R.id.history_price_WebView);
		// The last loaded history object is kept by identity: the refresh has happened once a
		// different object has been loaded, even if its HTML is the same.
		Object shown = shadowOf(history).getLastLoadDataWithBaseURL();
		ShopServer.stub("/stub/end?lot=L2001&in=4"); // the lot now ends in 4 s
		click(a, R.id.btn_refresh);
		waitFor(() -> shadowOf(history).getLastLoadDataWithBaseURL() != shown);

		// Idling the main looper one second runs one countdown tick. The pattern allows 1 to 3
		// seconds left, since part of the 4 s may already be spent by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		String first = text(a, R.id.end_time);
		assertTrue(first, first.matches("距结束 ：00时00分0[1-3]秒"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Index 12 is the units digit of the seconds in the fixed-width text, so one more second
		// turns 距结束 ：00时00分03秒 into …02秒. Starting from 1 to 3, the digit never has to borrow.
		assertEquals(first.substring(0, 12) + (char) (first.charAt(12) - 1) + "秒", text(a, R.id.end_time));

		// The server must first record the lot's deal change. The three further seconds then run
		// the countdown out, and the reload that follows shows the lot as passed in both the price
		// field and the timer.
		waitFor(() -> "20".equals(lot("L2001").optString("deal")));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		waitFor(() -> "已流拍".equals(text(a, R.id.price_text)));
		assertEquals("已流拍", text(a, R.id.end_time));
	}

	@Test
	public void plusAndMinusStepTheAmountByTheIncrementButNotBelowTheCurrentPrice() throws Exception {
		login(WANG, "abc12345");
		OnLineDatial a = openLot("L2003", "T01");
		// L2003 opens at its current ￥800.00 with an increment of 50: two plus steps give 800 + 50
		// + 50 = 900.00, two minus steps return to 800.00, and at the current price minus is no
		// longer clickable.
		assertEquals("800.00", text(a, R.id.price_text));
		click(a, R.id.plus);
		click(a, R.id.plus);
		assertEquals("900.00", text(a, R.id.price_text));
		click(a, R.id.divide);
		click(a, R.id.divide);
		assertEquals("800.00", text(a, R.id.price_text));
		assertFalse(a.findViewById(R.id.divide).isClickable());
	}

	@Test
	public void placingABidRaisesTheCurrentPrice() throws Exception {
		login(WANG, "abc12345");
		OnLineDatial a = openLot("L2003", "T01");
		// One plus step makes the bid 850.00. After the bid the bid count, the current price and
		// the shop's record all show it.
		click(a, R.id.plus);
		click(a, R.id.btn_yhcj);
		waitFor(() -> "1次".equals(text(a, R.id.biddNum)));
		assertEquals("出价成功", lastToast());
		assertEquals("￥850.00", text(a, R.id.dangqjia));
		JSONObject lot = lot("L2003");
		assertEquals("850.00", lot.getString("price"));
		assertEquals(WANG, lot.getJSONArray("bids").getJSONObject(0).getString("user"));
	}

	@Test
	public void aBidIsCheckedForABadAmountAnAmountBelowTheCurrentPriceAndByTheShop() throws Exception {
		login(WANG, "abc12345");
		OnLineDatial a = openLot("L2003", "T01");
		// Zero, then a lone point, then 799 are refused with local toasts; 799 is below 800 by
		// less than the increment.
		type(a, R.id.price_text, "0");
		click(a, R.id.btn_yhcj);
		assertEquals("请输入正确的金额数！", lastToast());
		type(a, R.id.price_text, "."); // a lone point, which the number field takes
		click(a, R.id.btn_yhcj);
		click(a, R.id.plus);
		click(a, R.id.divide);
		assertEquals("请输入正确的金额数！", lastToast());
		type(a, R.id.price_text, "799"); // under the current ￥800.00 by less than the increment
		click(a, R.id.btn_yhcj);
		assertEquals("出价有误，您的竞拍金额不能小于其它出价金额加加价幅度！", lastToast());
		ShopServer.stub("/stub/end?lot=L2003"); // the lot ends meanwhile: the shop refuses the bid
		type(a, R.id.price_text, "800");
		click(a, R.id.btn_yhcj);
		// First the shop refuses the bid, then a reply that is not JSON makes the call throw. Both
		// end in the same failure toast, and no bid is recorded.
		waitFor(() -> "出价失败,可能是金额小于当前最高价".equals(lastToast()));
		assertEquals(0, lot("L2003").getJSONArray("bids").length());

		ShopServer.stub("/stub/garble?path=biddingsave"); // the reply is no JSON: the call throws
		// The reset is needed because the same failure text is already the last toast; without it
		// the wait would pass before the second request has answered.
		ShadowToast.reset();
		click(a, R.id.btn_yhcj);
		waitFor(() -> "出价失败,可能是金额小于当前最高价".equals(lastToast()));
		// The progress dialog must be closed on the exception path as well.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aProxyBidIsRecordedAndUntickingCancelsIt() throws Exception {
		login(WANG, "abc12345");
		OnLineDatial a = openLot("L2003", "T01");
		// Ticking money_high swaps the bid button for the proxy-bid button.
		click(a, R.id.money_high);
		assertTrue(shown(a, R.id.btn_wtcj));
		assertFalse(shown(a, R.id.btn_yhcj));
		type(a, R.id.price_text, "799"); // under the current ￥800.00
		click(a, R.id.btn_wtcj);
		// An amount under the current price and an empty field both give the same toast.
		assertEquals("请选择保证金数额", lastToast());
		type(a, R.id.price_text, "");
		click(a, R.id.btn_wtcj);
		assertEquals("请选择保证金数额", lastToast());

		type(a, R.id.price_text, "1000");
		click(a, R.id.btn_wtcj);
		// Once the shop has answered, the field is rewritten as 1000.00 and the button changes to
		// btn_wtcjkz. The shop's record then holds the entrust with its ceiling and a first bid
		// flagged as proxy.
		waitFor(() -> "1000.00".equals(text(a, R.id.price_text)));
		assertEquals("委托出价成功", lastToast());
		assertTrue(shown(a, R.id.btn_wtcjkz));
		JSONObject lot = lot("L2003");
		assertEquals("1000.00", lot.getJSONArray("entrust").getJSONObject(0).getString("max"));
		assertTrue(lot.getJSONArray("bids").getJSONObject(0).getBoolean("proxy"));

		// Unticking while a proxy bid stands cancels it at the shop, emptying the entrust list.
		click(a, R.id.money_high);
		waitFor(() -> "取消委托出价成功".equals(lastToast()));
		assertEquals(0, lot("L2003").getJSONArray("entrust").length());
	}

	@Test
	public void payingTheDepositAsksForLoginThenOpensThePaymentPage() throws Exception {
		OnLineDatial a = openLot("L2001", "T01");
		// Logged out, the deposit button starts the login screen with LOGINTYPE 1 instead of
		// submitting.
		click(a, R.id.btn_bzj);
		Intent login = shadowOf(a).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(1, login.getIntExtra("LOGINTYPE", 0));

		login(WANG, "abc12345");
		// Logged in, the deposit is submitted to the shop first, and only its answer starts the
		// payment page, hence the wait. The page receives the whole lot as a serialized
		// OnlineProductDetial and the new deposit's code, whose status is still "0" before any
		// payment.
		click(a, R.id.btn_bzj);
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent pay = shadowOf(a).getNextStartedActivity();
		assertEquals(PayPromiseMoneyActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("L2001", ((OnlineProductDetial) pay.getSerializableExtra("OnlineProductDetial")).getGoodsCode());
		JSONObject deposit = deposit(WANG, "L2001");
		assertEquals(deposit.getString("code"), pay.getStringExtra("SecurtyDepositCode"));
		assertEquals("0", deposit.getString("status"));
	}

	@Test
	public void aDepositTheShopRefusesOrFailsOnSaysSubmittingFailed() throws Exception {
		login(WANG, "abc12345");
		OnLineDatial a = openLot("L2001", "T01");
		// Ending the lot makes the shop refuse the deposit, so no payment page is started.
		ShopServer.stub("/stub/end?lot=L2001");
		click(a, R.id.btn_bzj);
		waitFor(() -> "提交保证金失败".equals(lastToast()));
		assertEquals(null, shadowOf(a).getNextStartedActivity());

		ShopServer.stub("/stub/down?path=bidsecurtydeposit");
		// Reset for the same reason as with bids: the failure toast is already the last one. A
		// failing path then gives the same toast, and the progress dialog is closed afterwards.
		ShadowToast.reset();
		click(a, R.id.btn_bzj);
		waitFor(() -> "提交保证金失败".equals(lastToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void theHeartAddsAndRemovesTheFavouriteAndOfflineSaysNetworkFault() throws Exception {
		login(WANG, "abc12345");
		OnLineDatial a = openLot("L2001", "T01");
		// The heart toggles: the first tap stores the lot among the user's favourites and the
		// second removes it, each checked against the shop's favourites list.
		click(a, R.id.collect);
		waitFor(() -> "收藏成功".equals(lastToast()));
		assertEquals("L2001", ShopServer.stub("/stub/state?login=" + WANG).getJSONArray("favourites").getJSONObject(0).getString("GoodsCode"));
		click(a, R.id.collect);
		waitFor(() -> "取消收藏".equals(lastToast()));
		assertEquals(0, ShopServer.stub("/stub/state?login=" + WANG).getJSONArray("favourites").length());

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without a network the same tap ends in a network-fault toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		click(a, R.id.collect);
		waitFor(() -> "网络故障".equals(lastToast()));
	}

	@Test
	public void refreshAsksForLoginAndTheLoginBroadcastReloadsTheLot() {
		OnLineDatial a = openLot("L2003", "T01");
		assertTrue(shown(a, R.id.btn_bzj));
		// Logged out, refresh starts the login screen, which follow opens; a successful login
		// there finishes it, and the detail reloads for the now logged-in user.
		click(a, R.id.btn_refresh);
		LoginActivity login = follow(a, LoginActivity.class);
		type(login, R.id.edit_login_name, WANG);
		type(login, R.id.edit_login_pw, "abc12345");
		click(login, R.id.bt_sns_login);
		waitFor(() -> shown(a, R.id.btn_yhcj)); // his deposit on L2003 is paid: bidding opens
		assertTrue(login.isFinishing());
		assertFalse(shown(a, R.id.btn_bzj));
	}

	@Test
	public void galleryPanelsAndBack() {
		OnLineDatial a = openLot("L2001", "T01");
		AdapterView<?> gallery = (AdapterView<?>) a.findViewById(R.id.myGallery);
		// Tapping the second of the lot's two images opens the preview with both image addresses
		// and index 1 as its starting page.
		gallery.performItemClick(gallery.getAdapter().getView(1, null, gallery), 1, 1);
		Intent preview = shadowOf(a).getNextStartedActivity();
		assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(2, preview.getStringArrayExtra("bundle_key_images").length);
		assertEquals(1, preview.getIntExtra("bundle_key_index", -1));

		// my_order2 toggles the description panel open and shut, and history_view opens the price
		// history.
		click(a, R.id.my_order2);
		assertTrue(shown(a, R.id.arts_produce));
		click(a, R.id.my_order2);
		assertFalse(shown(a, R.id.arts_produce));
		click(a, R.id.history_view);
		assertTrue(shown(a, R.id.history_price));

		WebView work = (WebView) a.findViewById(R.id.work_produce_WebView);
		String link = "http://www.shop.example/page/auction.html";
		// The link tap is replayed through the WebView's client, and two history entries are
		// pushed so the WebView can go back. Back then steps back inside it instead of closing the
		// screen; only the header back finishes the activity.
		shadowOf(work).getWebViewClient().shouldOverrideUrlLoading(work, link); // a link tapped in the description
		shadowOf(work).pushEntryToHistory("about:blank"); // the history the WebView keeps: description, then the link
		shadowOf(work).pushEntryToHistory(link);
		assertEquals(link, shadowOf(work).getLastLoadedUrl());
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(work).getGoBackInvocations());
		assertFalse(a.isFinishing());
		click(a, R.id.head_title_back);
		assertTrue(a.isFinishing());
	}

	@Test
	public void aFailedLoadAsksToRetryOrLeave() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The live network info is kept so it can be restored before the retry.
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		OnLineDatial a = open(OnLineDatial.class,
				new Intent(app, OnLineDatial.class).putExtra("product_id", "L2001").putExtra("AuctionCode", "T01"));
		// Opening offline shows both a toast and a dialog offering to retry or leave; its positive
		// button, pressed once back online, loads the lot.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络出现异常", shadowOf(dialog).getMessage().toString());
		assertEquals("网络出现异常", lastToast());
		shadowOf(cm).setActiveNetworkInfo(online);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shown(a, R.id.online_product_detial_foot));

		shadowOf(cm).setActiveNetworkInfo(null);
		// The refresh broadcast reloads the lot. Offline, that raises a new dialog, told apart
		// from the first by identity, and its negative button closes the screen once the main
		// looper has run.
		app.sendBroadcast(new Intent("com.dravenex.zyyg.onlineDetail_refresh"));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}
}
