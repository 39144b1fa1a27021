/*
 * Tests for the personal-centre tab, opened with the intent Home's tab uses. They cover the login
 * overlay and filled header, the mail and cart badges, taking, cropping and uploading an avatar,
 * which menu rows open which screens with and without login, and back pressed twice. Native
 * graphics mode lets Bitmap.createBitmap and compress write a real JPEG for the crop step. The
 * avatar tests set the external storage state first, because the crop output goes to a folder on
 * the SD card.
 */
package com.dravenex.zyyg.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.AuctionRecordsActivity;
import com.dravenex.zyyg.activity.CartActivity;
import com.dravenex.zyyg.activity.LoginActivity;
import com.dravenex.zyyg.activity.MailActivity;
import com.dravenex.zyyg.activity.MyCollect;
import com.dravenex.zyyg.activity.OrderCenterActivity;
import com.dravenex.zyyg.activity.PersonalActivity;
import com.dravenex.zyyg.activity.PromiseMoneyActivity;
import com.dravenex.zyyg.activity.SettingActivity;
import com.dravenex.zyyg.activity.UpdateInformation;
import com.dravenex.zyyg.ui.BadgeView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import shopstub.ShopServer;

/** The personal centre tab (PersonalActivity), opened with the intent Home's PERSONAL tab gives. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalActivityTest extends PersonalTestCase {

	private PersonalActivity openTab() {
		return open(PersonalActivity.class, new Intent(app, PersonalActivity.class));
	}

	@Test
	public void loggedOutShowsLoginOverlayAndLoggingInFillsHeader() throws Exception {
		PersonalActivity personal = openTab();
		// Without login, the overlay covers the header.
		assertEquals(View.VISIBLE, personal.findViewById(R.id.no_login).getVisibility());

		click(personal, R.id.login);
		LoginActivity login = follow(personal, LoginActivity.class);
		type(login, R.id.edit_login_name, USER);
		type(login, R.id.edit_login_pw, PW);
		click(login, R.id.bt_sns_login);
		// The tab hides the overlay once the login completes.
		waitFor(() -> personal.findViewById(R.id.no_login).getVisibility() == View.GONE);

		assertEquals("藏家老王", text(personal, R.id.user_name));
		assertEquals("laowang@shop.example", text(personal, R.id.user_email));
		assertEquals(USER, text(personal, R.id.user_phone));
		// the head image is fetched from user.HeadImg and kept under its file name
		waitFor(() -> new File(app.getFilesDir(), "head_U1001.png").exists());

		app.Logout(); // as the settings' logout does, which then sends the login broadcast
		app.sendBroadcast(new Intent("com.dravenex.zyyg.login"));
		waitFor(() -> personal.findViewById(R.id.no_login).getVisibility() == View.VISIBLE);
	}

	@Test
	public void badgesShowUnreadMailsAndCartCount() throws Exception {
		login(USER, PW);
		JSONObject state = ShopServer.stub("/stub/state?login=" + USER);
		// The expected mail badge counts the messages whose IsReaded is "0" in ShopServer's state.
		int unread = 0;
		JSONArray mails = state.getJSONArray("messages");
		for (int i = 0; i < mails.length(); i++) if ("0".equals(mails.getJSONObject(i).getString("IsReaded"))) unread++;
		PersonalActivity personal = openTab();
		BadgeView mailBadge = personal.findViewById(R.id.my_messageBV), cartBadge = personal.findViewById(R.id.my_cartBV);
		waitFor(() -> mailBadge.getVisibility() == View.VISIBLE);
		assertEquals(String.valueOf(unread), mailBadge.getText().toString());
		// The cart badge shows the number of items in the cart.
		assertEquals(String.valueOf(state.getJSONArray("cart").length()), cartBadge.getText().toString());
		assertEquals(View.VISIBLE, cartBadge.getVisibility());
	}

	/** Taps the avatar, takes a photo and crops it: the crop app writes its 200x200 result where it was asked to. */
	private void takeAndCropAvatar(PersonalActivity personal) throws Exception {
		click(personal, R.id.user_img_view);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("上传头像", shadowOf(chooser).getTitle().toString());
		// Item 1 of the chooser starts the camera.
		shadowOf(chooser).clickOnItem(1); // 拍照
		Intent camera = shadowOf(personal).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera returns OK with no data; the tab then starts the crop on the photo it asked
		// for.
		shadowOf(personal).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(personal).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop is asked for a 200-pixel-wide output, written to the file named in its output
		// extra.
		assertEquals(200, crop.getIntExtra("outputX", 0));
		File cropped = new File(((Uri) crop.getParcelableExtra("output")).getPath());
		assertTrue(cropped.getParent().endsWith("/ZYYG/Portrait")); // on the SD card, under the app's portrait folder
		try (FileOutputStream out = new FileOutputStream(cropped)) {
			// Writes a 200x200 JPEG at quality 90 into the requested file, as the crop app would,
			// before the result is delivered.
			Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The crop result triggers the upload.
		shadowOf(personal).receiveResult(crop, Activity.RESULT_OK, null);
	}

	@Test
	public void avatarFromCameraIsCroppedUploadedAndStored() throws Exception {
		// The storage state is set to mounted so the tab can use its portrait folder.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		login(USER, PW);
		takeAndCropAvatar(openTab());
		waitFor(() -> "头像上传成功".equals(lastToast()));
		assertTrue(ShopServer.stub("/stub/state?login=" + USER).getBoolean("avatarUploaded"));
		// After a successful upload, the head image is also kept in the app's files under the
		// user's name.
		assertTrue(new File(app.getFilesDir(), "head_U1001.png").exists());
	}

	@Test
	public void avatarRefusedByServerShowsFailure() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		login(USER, PW);
		PersonalActivity personal = openTab();
		ShopServer.reset(); // the server restarted: the session key is no longer known
		takeAndCropAvatar(personal);
		waitFor(() -> "头像上传失败".equals(lastToast()));
		// ShopServer records no upload.
		assertFalse(ShopServer.stub("/stub/state?login=" + USER).getBoolean("avatarUploaded"));
	}

	@Test
	public void avatarUploadWithAnUnreadableReplyShowsFailure() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		login(USER, PW);
		ShopServer.stub("/stub/garble?path=uploadheader"); // the reply is no JSON: the upload call throws
		takeAndCropAvatar(openTab());
		waitFor(() -> "头像上传失败".equals(lastToast()));
	}

	@Test
	public void avatarFromAlbumIsCropped() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		login(USER, PW);
		PersonalActivity personal = openTab();
		click(personal, R.id.user_img_view);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 从相册选择
		Intent chooser = shadowOf(personal).getNextStartedActivity();
		// The album choice starts a chooser that wraps an ACTION_GET_CONTENT intent.
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		Uri picked = Uri.fromFile(new File(app.getFilesDir(), "photo.png"));
		// The picked file is returned as the result's data.
		shadowOf(personal).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
		Intent crop = shadowOf(personal).getNextStartedActivity();
		// The crop is started on the picked picture.
		assertEquals(picked, crop.getData());
		assertTrue(((Uri) crop.getParcelableExtra("output")).getPath().endsWith(".png")); // keeps the picture's type
	}

	@Test
	public void avatarWithoutSdCardCannotBeSaved() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		login(USER, PW);
		PersonalActivity personal = openTab();
		click(personal, R.id.user_img_view);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// With no SD card, the tab shows a toast saying the avatar cannot be saved.
		assertEquals("无法保存上传的头像，请检查SD卡是否挂载", lastToast());
		// The camera is still started, but without an output location.
		assertNull(shadowOf(personal).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT));
	}

	@Test
	public void menuRowsOpenTheirScreensWhenLoggedIn() throws Exception {
		login(USER, PW);
		PersonalActivity personal = openTab();
		// Each pair is a menu row and the screen it must start; two rows are also checked for
		// their extras.
		Object[][] rows = { { R.id.my_order, OrderCenterActivity.class }, { R.id.my_auction_ordre, OrderCenterActivity.class },
				{ R.id.my_cart, CartActivity.class }, { R.id.my_collect, MyCollect.class },
				{ R.id.my_auction_records, AuctionRecordsActivity.class }, { R.id.my_deposit, PromiseMoneyActivity.class },
				{ R.id.my_message, MailActivity.class }, { R.id.layout_personel_update, UpdateInformation.class },
				{ R.id.my_setting_layout, SettingActivity.class }, { R.id.name_balance_textview, UpdateInformation.class } };
		for (Object[] row : rows) {
			click(personal, (Integer) row[0]);
			Intent next = shadowOf(personal).getNextStartedActivity();
			assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
			// The auction-order row opens the order centre on orderType "10".
			if ((Integer) row[0] == R.id.my_auction_ordre) assertEquals("10", next.getStringExtra("orderType"));
			if ((Integer) row[0] == R.id.my_cart) assertEquals("productDetial", next.getStringExtra("type"));
		}
	}

	@Test
	public void menuRowsAskForLoginWhenLoggedOut() {
		PersonalActivity personal = openTab();
		int[] gated = { R.id.my_order, R.id.my_auction_ordre, R.id.my_cart, R.id.my_collect, R.id.my_auction_records,
				R.id.my_deposit, R.id.my_message, R.id.layout_personel_update, R.id.my_setting_layout };
		for (int id : gated) {
			click(personal, id);
			// Every gated row sends a logged-out user to login first.
			assertEquals(LoginActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
		}
		click(personal, R.id.name_balance_textview);
		// The balance text starts nothing when logged out, though it opens the profile update when
		// logged in.
		assertNull(shadowOf(personal).getNextStartedActivity());
	}

	@Test
	public void backTwiceLogsOutAndExits() throws Exception {
		login(USER, PW);
		PersonalActivity personal = openTab();
		personal.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The first back press only shows a toast and keeps the session.
		assertEquals("再按一次退出程序", lastToast());
		assertTrue(app.isLogin());
		personal.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The second press logs out, finishes the tab and kills the process.
		assertFalse(app.isLogin());
		assertTrue(personal.isFinishing());
		assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(Process.myPid()));
	}
}
