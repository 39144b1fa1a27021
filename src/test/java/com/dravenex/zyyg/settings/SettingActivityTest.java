/*
 * Tests the settings screen and the screens it opens. The cache size is computed from files the
 * test writes into the app's cache folders. The version check is steered by stubbing the server
 * version. Exit is checked through the app's login state, key and broadcast. Dialogs are reached
 * through ShadowAlertDialog and started activities through the shadow's next-started intent, so
 * nothing is really launched.
 */
package com.dravenex.zyyg.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.AboutUsActivity;
import com.dravenex.zyyg.activity.SettingActivity;
import com.dravenex.zyyg.activity.UpdatePassWordActivity;
import com.dravenex.zyyg.activity.UserAgreementActivity;
import com.dravenex.zyyg.app.AppContext;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import shopstub.ShopServer;

/** Settings, About and the user agreement (J143-J147, J149, J150). */
public class SettingActivityTest extends AppTestCase {

	/**
	 * The folder is created first and the file is filled with zero bytes, so its size is known
	 * exactly.
	 */
	private static File write(String dir, String name, int bytes) throws Exception {
		File folder = new File(dir);
		folder.mkdirs();
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(new byte[bytes]);
		}
		return file;
	}

	@Test
	public void cacheSizeIsShownAndClearedToZero() throws Exception {
		File image = write(AppContext.SdCardPath, "a.jpg", 2048);
		File portrait = write(AppContext.FILE_SAVEPATH, "head.jpg", 1024);
		SettingActivity settings = open(SettingActivity.class);
		// 2048 + 1024 = 3072 bytes = 3 × 1024, which is shown as 3.00KB. The empty cache below
		// shows plain 0KB, with no decimals.
		assertEquals("3.00KB", text(settings, R.id.cache));

		click(settings, R.id.clear_cache);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The confirm is a custom view with id ok, so it is clicked through the dialog's window
		// rather than through getButton.
		dialog.getWindow().findViewById(R.id.ok).performClick();
		waitFor(() -> "清除成功".equals(lastToast()));
		assertEquals("0KB", text(settings, R.id.cache));
		// Both folders must be emptied, not just the first.
		assertFalse(image.exists() || portrait.exists());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rowsOpenPasswordChangeAndAbout() {
		SettingActivity settings = open(SettingActivity.class);
		click(settings, R.id.change_setting);
		follow(settings, UpdatePassWordActivity.class);
		click(settings, R.id.about_setting);
		follow(settings, AboutUsActivity.class);
	}

	@Test
	public void manualUpdateCheckAnswersFromTheServerVersion() {
		SettingActivity settings = open(SettingActivity.class);
		click(settings, R.id.update_setting);
		// Before any version stub, the check is expected to report that the app is up to date.
		waitFor(() -> "您当前已经是最新版本".equals(lastToast()));

		// Once version 1.1 is served, the next check offers an update dialog whose title names
		// that version.
		ShopServer.stub("/stub/ver?ver=1.1");
		click(settings, R.id.update_setting);
		waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
		AlertDialog later = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("发现新版本 1.1", shadowOf(later).getTitle());
		// Declining only closes the dialog, and the next check offers the update again. That is
		// why the wait below is for a dialog other than this one.
		later.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !later.isShowing());

		click(settings, R.id.update_setting);
		waitFor(() -> ShadowAlertDialog.getLatestDialog() != later);
		AlertDialog now = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		now.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> !now.isShowing());
		// Accepting starts a view intent for the download page.
		assertEquals(Uri.parse("http://www.shop.example/page/download.html"), shadowOf(settings).getNextStartedActivity().getData());
	}

	@Test
	public void exitLogsOutAndTellsTheApp() throws Exception {
		login("13800138000", "abc12345");
		SettingActivity settings = open(SettingActivity.class);
		click(settings, R.id.exit_setting);
		// Exit asks first, and the logout happens on the dialog's ok.
		ShadowAlertDialog.getLatestDialog().getWindow().findViewById(R.id.ok).performClick();
		assertFalse(app.isLogin());
		// After logout the key is the empty string, not null.
		assertEquals("", app.getkey());
		assertTrue(settings.isFinishing());
		// The app's login action is broadcast for the logout as well, and it is the first
		// broadcast sent in this test.
		assertEquals("com.dravenex.zyyg.login", shadowOf(app).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void aboutOpensAgreementAndDialsUs() {
		AboutUsActivity about = open(AboutUsActivity.class);
		click(about, R.id.connect_us);
		Intent dial = shadowOf(about).getNextStartedActivity();
		// The contact row only starts an intent carrying a tel: URI.
		assertEquals(Uri.parse("tel:400-800-1234"), dial.getData());

		click(about, R.id.user_agreement);
		UserAgreementActivity agreement = follow(about, UserAgreementActivity.class);
		WebView page = (WebView) agreement.findViewById(R.id.webView);
		// The agreement is loaded into the WebView as a page; Robolectric's shadow gives back the
		// last loaded URL.
		assertEquals("http://www.agreement.example/user/RegProtocol.html", shadowOf(page).getLastLoadedUrl());
		click(agreement, R.id.user_agreement_back);
		assertTrue(agreement.isFinishing());
	}
}
