/*
 * Tests for a message's detail, always opened as a user does: by tapping the first row of My
 * messages, held in an ActivityController. The list is paused and stopped while the detail is in
 * front, then restarted to check what it shows on return. The tests check how the title, sender,
 * date and HTML body are shown, how links are handled, and that delete removes the message from
 * the server and from the list.
 */
package com.dravenex.zyyg.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.MailActivity;
import com.dravenex.zyyg.activity.MailDetailActivity;
import com.dravenex.zyyg.activity.PersonalActivity;
import com.dravenex.zyyg.ui.PullToRefreshListView;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopstub.ShopServer;

/** A message's detail (MailDetailActivity), opened from a row of My messages. */
public class MailDetailActivityTest extends PersonalTestCase {
	/**
	 * The controller drives the list's lifecycle, so the list can be paused and stopped while the
	 * detail is open and restarted afterwards.
	 */
	private ActivityController<MailActivity> mails;
	private PullToRefreshListView list;

	@Before
	public void openMessages() throws Exception {
		MailActivity.readFilter = 1; // a fresh process
		MailDetailActivity.currentMail = null;
		login(USER, PW);
		// The list is built directly from its intent, not through the personal centre.
		mails = Robolectric.buildActivity(MailActivity.class, new Intent(app, MailActivity.class)).setup();
		list = mails.get().findViewById(R.id.readed_mail_list);
		// The starting data has two unread messages.
		waitFor(() -> rows(list) == 2);
	}

	/** Taps the first message, as the user does, and opens the detail the list starts. */
	private MailDetailActivity openFirst() {
		tapRow(list, 1);
		// The detail starts only after the tapped message has been handled, so the test waits for
		// its intent before following it.
		waitFor(() -> shadowOf(mails.get()).peekNextStartedActivity() != null);
		// The list is paused and stopped, as happens when the detail covers it.
		mails.pause().stop();
		return follow(mails.get(), MailDetailActivity.class);
	}

	@Test
	public void showsTitleDateSenderAndBodyKeepingLinksInside() throws Exception {
		MailDetailActivity detail = openFirst();
		assertEquals("竞拍成功通知", text(detail, R.id.mail_detail_goods_name));
		assertEquals("系统消息", text(detail, R.id.mail_detail_person));
		// The date shown is the stored message's AuditTime.
		assertEquals(MailActivityTest.stored("竞拍成功通知").getString("AuditTime"), text(detail, R.id.mail_detail_hint_date));
		WebView body = detail.findViewById(R.id.mail_detail_content);
		// The body is loaded as data with a base URL and contains the notice's text.
		assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("竞得《小品荷塘》"));
		assertFalse(body.getSettings().getJavaScriptEnabled());
		// A tapped link is overridden (true) and loaded by the client into the same WebView, so it
		// stays inside the detail screen.
		assertTrue(shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "http://www.shop.example/page/auction.html"));
		assertEquals("http://www.shop.example/page/auction.html", shadowOf(body).getLastLoadedUrl());
		click(detail, R.id.mail_detail_title_return);
		assertTrue(detail.isFinishing());
	}

	@Test
	public void bodyWithAColourAndAPercentSignIsShownWhole() throws Exception {
		String html = "<p style=\"color:#c00\">10% off</p>";
		// The HTML is URL-encoded so ShopServer stores it unchanged.
		ShopServer.stub("/stub/mail?login=" + USER + "&title=Sale&content=" + URLEncoder.encode(html, "UTF-8"));
		click(mails.get(), R.id.unread);
		// Switching tabs reloads the list, so the new message shows and the count rises to 3.
		waitFor(() -> rows(list) == 3);
		WebView body = openFirst().findViewById(R.id.mail_detail_content);
		assertEquals(html, shadowOf(body).getLastLoadDataWithBaseURL().data); // as HTML, not read as URL-escaped text
	}

	@Test
	public void deleteRemovesTheMessageEverywhere() throws Exception {
		// Opening the first message marks it read, so after the list restarts it appears on the
		// read tab.
		openFirst().onBackPressed(); // reading it marked it read
		mails.restart().start().resume();
		click(mails.get(), R.id.readed);
		waitFor(() -> rows(list) == 1 && "竞拍成功通知".equals(MailActivityTest.title(list, 1)));
		MailDetailActivity detail = openFirst();
		click(detail, R.id.mail_detail_delete);
		// A successful delete finishes the detail.
		waitFor(detail::isFinishing);
		assertEquals("删除成功", lastToast());
		// The server no longer has the message.
		assertNull(MailActivityTest.stored("竞拍成功通知"));

		mails.restart().start().resume(); // back on the list, which drops the deleted message
		assertEquals(0, rows(list));
		assertEquals(View.VISIBLE, mails.get().findViewById(R.id.mail_no_data).getVisibility());
	}

	@Test
	public void deleteAfterPagingKeepsTheOtherPages() throws Exception {
		// 11 new plus 2 existing make 13 unread over two pages.
		for (int i = 1; i <= 11; i++) ShopServer.stub("/stub/mail?login=" + USER + "&title=Notice" + i + "&content=Hello");
		click(mails.get(), R.id.unread);
		waitFor(() -> rows(list) == 10);
		scrollToEnd(list);
		waitFor(() -> rows(list) == 13);
		MailDetailActivity detail = openFirst(); // opening it marks it read, so the unread list drops it
		click(detail, R.id.mail_detail_delete);
		waitFor(detail::isFinishing);
		mails.restart().start().resume();
		// Only the deleted Notice11 is gone: 13 minus 1 leaves 12, with Notice10 on top, so the
		// list did not fall back to its first page.
		assertEquals(12, rows(list));
		assertEquals("Notice10", MailActivityTest.title(list, 1));
	}

	@Test
	public void deleteWithoutNetworkKeepsTheMessage() throws Exception {
		MailDetailActivity detail = openFirst();
		// The network is cut after the detail opened, so only the delete call fails.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		click(detail, R.id.mail_detail_delete);
		waitFor(() -> "网络出现异常".equals(lastToast()));
		assertFalse(detail.isFinishing());
		// The message is still on the server, and still read, because opening it had already
		// marked it.
		assertEquals("1", MailActivityTest.stored("竞拍成功通知").getString("IsReaded"));
	}
}
