/*
 * Tests for My messages, opened through the personal centre or directly, with messages held by
 * ShopServer per user. The list starts on the unread tab and pages ten at a time. Opening an
 * unread message marks it read on the server, drops it from the unread list and starts the detail
 * with the MailItem; read messages open the detail without another call. The static helpers title
 * and stored are shared with MailDetailActivityTest.
 */
package com.dravenex.zyyg.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.MailActivity;
import com.dravenex.zyyg.activity.MailDetailActivity;
import com.dravenex.zyyg.activity.PersonalActivity;
import com.dravenex.zyyg.entity.MailItem;
import com.dravenex.zyyg.ui.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import shopstub.ShopServer;

/** My messages (MailActivity), reached from the personal centre's 我的消息 row. */
public class MailActivityTest extends PersonalTestCase {

	@Before
	public void logIn() throws Exception {
		// readFilter and currentMail are static, so they outlive a test within the same JVM and
		// are reset before each one.
		MailActivity.readFilter = 1; // a fresh process
		MailDetailActivity.currentMail = null;
		login(USER, PW);
	}

	static MailActivity openMails(PersonalActivity personal) {
		click(personal, R.id.my_message);
		return follow(personal, MailActivity.class);
	}

	private MailActivity openMails() {
		return openMails(open(PersonalActivity.class, new Intent(app, PersonalActivity.class)));
	}

	/**
	 * Reads the title text of the row at that list position.
	 */
	static String title(PullToRefreshListView list, int position) {
		return text(row(list, position), R.id.user_mail);
	}

	/** The stand-in's copy of this user's message, or null when it is deleted. */
	static JSONObject stored(String title) throws Exception {
		// Searches the user's messages in ShopServer's state by title, returning the first match.
		JSONArray mails = ShopServer.stub("/stub/state?login=" + USER).getJSONArray("messages");
		for (int i = 0; i < mails.length(); i++) if (title.equals(mails.getJSONObject(i).getString("Title"))) return mails.getJSONObject(i);
		return null;
	}

	@Test
	public void opensOnUnreadTabWithUnreadIcons() {
		MailActivity mail = openMails();
		PullToRefreshListView list = mail.findViewById(R.id.readed_mail_list);
		// The starting data holds two unread messages, newest first.
		waitFor(() -> rows(list) == 2);
		assertFalse(mail.findViewById(R.id.unread).isEnabled()); // the current tab
		assertEquals("竞拍成功通知", title(list, 1));
		assertEquals("欢迎加入", title(list, 2));
		ImageView icon = row(list, 1).findViewById(R.id.user_mail_image);
		// The drawable's source resource shows whether the row uses the unread icon.
		assertEquals(R.drawable.mail_un, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tabsReloadPagesScrollForMoreAndPullRefreshes() {
		// The 11 new messages plus the 2 existing ones make 13 unread: the first page shows 10,
		// newest (Notice11) on top, and scrolling loads the last 3, ending with the oldest.
		for (int i = 1; i <= 11; i++) ShopServer.stub("/stub/mail?login=" + USER + "&title=Notice" + i + "&content=Hello");
		MailActivity mail = openMails();
		PullToRefreshListView list = mail.findViewById(R.id.readed_mail_list);
		waitFor(() -> rows(list) == 10);
		assertEquals("Notice11", title(list, 1));
		scrollToEnd(list);
		waitFor(() -> rows(list) == 13);
		assertEquals("欢迎加入", title(list, 13));

		click(mail, R.id.readed); // nothing read yet
		// The read tab is empty at this point, so it shows the no-data view.
		waitFor(() -> mail.findViewById(R.id.mail_no_data).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, mail.findViewById(R.id.my_list_view).getVisibility()); // no empty list beside it
		assertFalse(mail.findViewById(R.id.readed).isEnabled());
		click(mail, R.id.unread);
		// Coming back to the unread tab loads from page one again, so it shows 10 rows, and
		// scrolling fetches the later page once more to reach 13.
		waitFor(() -> rows(list) == 10 && list.getVisibility() == View.VISIBLE);
		scrollToEnd(list); // a tab starts paging afresh
		waitFor(() -> rows(list) == 13);

		ShopServer.stub("/stub/mail?login=" + USER + "&title=Notice12&content=Hello");
		pullDown(list);
		// A pull-down reloads the first page, so the newest message appears on top.
		waitFor(() -> "Notice12".equals(title(list, 1)));
	}

	@Test
	public void failedLoadShowsFailViewWhichReloads() {
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		MailActivity mail = openMails();
		waitFor(() -> mail.findViewById(R.id.mail_load_data_fail).getVisibility() == View.VISIBLE);
		shadowOf(cm).setActiveNetworkInfo(network);
		click(mail, R.id.mail_load_data_fail);
		PullToRefreshListView list = mail.findViewById(R.id.readed_mail_list);
		// Once the retry succeeds, both starting messages are listed.
		waitFor(() -> rows(list) == 2);
	}

	@Test
	public void openingUnreadMessageMarksItReadAndOpensItsDetail() throws Exception {
		MailActivity mail = openMails();
		PullToRefreshListView list = mail.findViewById(R.id.readed_mail_list);
		waitFor(() -> rows(list) == 2);
		tapRow(list, 1);
		// After it is marked read, the unread tab keeps only the other message.
		waitFor(() -> rows(list) == 1);
		assertEquals("欢迎加入", title(list, 1));
		Intent detail = shadowOf(mail).getNextStartedActivity();
		assertEquals(MailDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("竞拍成功通知", ((MailItem) detail.getSerializableExtra("mailItem")).getTitle());
		// The server copy now has IsReaded "1", showing that the mark was sent before the detail
		// opened.
		assertEquals("1", stored("竞拍成功通知").getString("IsReaded"));

		click(mail, R.id.readed); // a read message opens its detail at once
		waitFor(() -> rows(list) == 1 && "竞拍成功通知".equals(title(list, 1)));
		// Read messages get the read icon.
		assertEquals(R.drawable.mail_readed, shadowOf(((ImageView) row(list, 1).findViewById(R.id.user_mail_image)).getDrawable()).getCreatedFromResId());
		tapRow(list, 1);
		assertEquals(MailDetailActivity.class.getName(), shadowOf(mail).getNextStartedActivity().getComponent().getClassName());
		click(mail, R.id.head_title_back);
		assertTrue(mail.isFinishing());
		assertEquals(1, MailActivity.readFilter); // the next visit starts on the unread tab
	}

	@Test
	public void unreadMessageCannotBeMarkedWithoutNetworkAndTheFailViewReloads() throws Exception {
		MailActivity mail = openMails();
		PullToRefreshListView list = mail.findViewById(R.id.readed_mail_list);
		waitFor(() -> rows(list) == 2);
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// The network drops after the list loaded, so only the mark-as-read call fails.
		shadowOf(cm).setActiveNetworkInfo(null);
		tapRow(list, 1);
		waitFor(() -> "网络出现异常".equals(lastToast()));
		// On failure the server copy stays unread ("0") and the fail view covers the list.
		assertEquals("0", stored("竞拍成功通知").getString("IsReaded"));
		assertEquals(View.VISIBLE, mail.findViewById(R.id.mail_load_data_fail).getVisibility());

		shadowOf(cm).setActiveNetworkInfo(network);
		click(mail, R.id.mail_load_data_fail);
		// isShown also checks that the list's parents are visible, not only the list itself.
		waitFor(() -> rows(list) == 2 && list.isShown());
	}
}
