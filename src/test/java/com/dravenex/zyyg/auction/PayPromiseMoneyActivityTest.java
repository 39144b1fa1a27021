/*
 * Follows the deposit payment page that the lot detail opens for L2001. It checks what the page
 * shows and what each payment answer does to the page, the lot detail and the shop's deposit
 * record. Every test goes through openDepositPayment, which logs in, opens the detail, taps the
 * deposit button and follows the started page. The detail is kept in a field so a test can return
 * to it afterwards. The payment library answers unpaid unless
 * APPayAssistEx.setNextResultForTest(true) is called first.
 */
package com.dravenex.zyyg.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.allinpay.appayassistex.APPayAssistEx;
import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.OnLineDatial;
import com.dravenex.zyyg.activity.PayPromiseMoneyActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import shopstub.ShopServer;

/** Paying the deposit of a lot, reached from the lot detail's 交纳保证金; the payment SDK stand-in answers unpaid. */
public class PayPromiseMoneyActivityTest extends AppTestCase {
	private OnLineDatial detail;

	/** Logged in, on lot L2001, tapping 交纳保证金: the payment page the detail opens. */
	private PayPromiseMoneyActivity openDepositPayment() throws Exception {
		login(OnLineDatialTest.WANG, "abc12345");
		detail = open(OnLineDatial.class,
				new Intent(app, OnLineDatial.class).putExtra("product_id", "L2001").putExtra("AuctionCode", "T01"));
		waitFor(() -> detail.findViewById(R.id.btn_bzj).getVisibility() == View.VISIBLE);
		click(detail, R.id.btn_bzj);
		// The page is started only after the shop accepts the deposit, so this wait is needed
		// before following it.
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		return follow(detail, PayPromiseMoneyActivity.class);
	}

	private static String depositStatus() throws Exception {
		return OnLineDatialTest.deposit(OnLineDatialTest.WANG, "L2001").getString("status");
	}

	private boolean refreshSent() {
		// Scans every broadcast the app has sent, so a refresh sent at any time during the test
		// counts.
		for (Intent i : shadowOf(app).getBroadcastIntents())
			if ("com.dravenex.zyyg.onlineDetail_refresh".equals(i.getAction())) return true;
		return false;
	}

	@Test
	public void thePageShowsTheLotAndItsDepositAndBackCloses() throws Exception {
		PayPromiseMoneyActivity a = openDepositPayment();
		assertEquals("溪山行旅", text(a, R.id.art_name));
		assertEquals("李青山", text(a, R.id.writer));
		assertEquals("写意", text(a, R.id.style));
		assertEquals("68×136cm", text(a, R.id.size));
		assertEquals("500.00", text(a, R.id.promise));
		assertEquals("500.00", text(a, R.id.edit_order_to_submit_price));
		// Only the prefix of the order time is compared: today's date in the page's pattern.
		assertTrue(text(a, R.id.order_time).startsWith(new SimpleDateFormat("yyyy年MM月dd日").format(new Date())));
		click(a, R.id.head_title_back);
		assertTrue(a.isFinishing());
	}

	@Test
	public void anUnpaidAnswerSaysPayAgainRefreshesTheLotAndCloses() throws Exception {
		PayPromiseMoneyActivity a = openDepositPayment();
		// Either answer toasts, sends the detail's refresh broadcast and closes the page. An
		// unpaid answer leaves the shop's deposit at status "0".
		click(a, R.id.edit_order_to_submit);
		waitFor(a::isFinishing);
		assertEquals("支付失败,请继续支付！", lastToast());
		assertTrue(refreshSent());
		assertEquals("0", depositStatus());
	}

	@Test
	public void aPaidDepositOpensBiddingOnTheLot() throws Exception {
		PayPromiseMoneyActivity a = openDepositPayment();
		APPayAssistEx.setNextResultForTest(true);
		click(a, R.id.edit_order_to_submit);
		waitFor(a::isFinishing);
		assertEquals("支付成功,请刷新页面！", lastToast());
		assertTrue(refreshSent());

		ShopServer.stub("/stub/pay?code=" + a.getIntent().getStringExtra("SecurtyDepositCode")); // the gateway's notice
		// Closing the page leaves the deposit record alone; the shop's pay notice moves it to
		// "10", after which refreshing the detail shows the bid button.
		assertEquals("10", depositStatus());
		click(detail, R.id.btn_refresh);
		waitFor(() -> detail.findViewById(R.id.btn_yhcj).getVisibility() == View.VISIBLE);
	}

	@Test
	public void withoutNetworkPayingFails() throws Exception {
		PayPromiseMoneyActivity a = openDepositPayment();
		// Without a network, paying ends in a network-failure toast and the page stays open.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(a, R.id.edit_order_to_submit);
		waitFor(() -> "支付失败，网络异常".equals(lastToast()));
		assertTrue(!a.isFinishing());
	}
}
