/*
 * Tests the private-custom page: a banner Gallery with one radio dot per image, and a LinearLayout
 * of adviser rows. Pages are built with Robolectric.buildActivity so that each ActivityController
 * is kept, and leavePages pauses, stops and destroys every one of them after the test. openPage
 * enters through Home's more popup via PersonalTailorActivityTest.fromMorePopup and waits for the
 * two adviser rows. The tests cover the banner advancing by itself under a hand-driven clock,
 * banner and adviser taps, and the retry dialog shown when the network is gone or the server reply
 * fails.
 */
package com.dravenex.zyyg.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.PrivateCustomActivity;
import com.dravenex.zyyg.activity.ProductDetialActivity;
import com.dravenex.zyyg.activity.webActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import shopstub.ShopServer;

/** The private-custom page (J44-J46), reached from Home's more popup: banners and advisers from the stand-in. */
public class PrivateCustomActivityTest extends AppTestCase {

	/**
	 * Holds every controller made by start, in order; only leavePages reads it, so a page opened
	 * some other way would not be ended after the test.
	 */
	private final List<ActivityController<PrivateCustomActivity>> opened = new ArrayList<>();

	/** Its banners fling on a timer while resumed: every page opened here is paused again after the test. */
	@After
	public void leavePages() {
		for (ActivityController<PrivateCustomActivity> page : opened) {
			// pause comes first, so each page leaves the resumed state in which its banners run
			// before stop and destroy end it.
			page.pause().stop().destroy();
		}
	}

	private PrivateCustomActivity start(Intent intent) {
		// setup takes the page through create, start and resume, so its load begins and its banner
		// timer runs from here on.
		opened.add(Robolectric.buildActivity(PrivateCustomActivity.class, intent).setup());
		return opened.get(opened.size() - 1).get();
	}

	private PrivateCustomActivity openPage() {
		PrivateCustomActivity a = start(PersonalTailorActivityTest.fromMorePopup(R.id.btn_srdz, PrivateCustomActivity.class));
		// Two adviser rows mean the page's data has been bound, which covers the banner list too.
		waitFor(() -> contacts(a).getChildCount() == 2);
		return a;
	}

	private static LinearLayout contacts(PrivateCustomActivity a) {
		return (LinearLayout) a.findViewById(R.id.private_user_list);
	}

	@Test
	public void openShowsBannersWithDotsAndTheAdvisers() {
		PrivateCustomActivity a = openPage();
		// imageUrls is read straight from the activity's field: two banners, and so two dots.
		assertEquals(2, a.imageUrls.size());
		RadioGroup dots = (RadioGroup) a.findViewById(R.id.private_galleryRaidoGroup);
		assertEquals(2, dots.getChildCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.private_slideshowView).getVisibility());
		((Gallery) a.findViewById(R.id.private_myGallery)).setSelection(3);
		// Selection 3 with two images lands on image 3 % 2 = 1, so once the looper runs the
		// selection callback, dot 1 is on and dot 0 is off.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(R.drawable.gallery_radio_on, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.gallery_radio_off, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
		View first = contacts(a).getChildAt(0);
		assertEquals("书画定制顾问", text(first, R.id.private_user));
		assertEquals("4008001234", text(first, R.id.private_phone));
		assertEquals("陶瓷定制顾问", text(contacts(a).getChildAt(1), R.id.private_user));
	}

	@Test
	public void bannersMoveOnByThemselvesEveryFiveSeconds() throws InterruptedException {
		PrivateCustomActivity a = openPage();
		Gallery banners = (Gallery) a.findViewById(R.id.private_myGallery);
		// a frame at a time, the clock going on with the real one (idling would run a gallery's own fling for ever)
		for (long end = System.currentTimeMillis() + 10000; banners.getSelectedItemPosition() == 0 && System.currentTimeMillis() < end;) {
			// Each pass sleeps 16 ms of real time, moves the shadow clock by the same amount and
			// runs at most one queued task. The banner timer therefore fires about five seconds
			// in, and the 10-second real deadline ends the loop if the banner never moves.
			Thread.sleep(16);
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			if (!shadowOf(Looper.getMainLooper()).isIdle())
				shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals(1, banners.getSelectedItemPosition());
		// Idling now lets the selection listener run, which moves the on dot to the second banner.
		ShadowLooper.idleMainLooper();
		RadioGroup dots = (RadioGroup) a.findViewById(R.id.private_galleryRaidoGroup);
		assertEquals(R.drawable.gallery_radio_on, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
	}

	@Test
	public void bannerOpensTheWorkOrTheWebPage() {
		PrivateCustomActivity a = openPage();
		Gallery banners = (Gallery) a.findViewById(R.id.private_myGallery);
		// Banner 0 links to a work and opens its detail, while banner 1 carries a page link and
		// opens webActivity with it as "Href".
		banners.performItemClick(null, 0, 0);
		ProductDetialActivity work = follow(a, ProductDetialActivity.class);
		waitFor(() -> "定制山水长卷".equals(text(work, R.id.product_name)));

		banners.performItemClick(null, 1, 0);
		Intent web = shadowOf(a).getNextStartedActivity();
		assertEquals(webActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://www.shop.example/page/custom.html", web.getStringExtra("Href"));
	}

	@Test
	public void adviserRowDialsItsNumberAndBackCloses() {
		PrivateCustomActivity a = openPage();
		// The tap goes to the private_item view inside the second row and builds an ACTION_DIAL
		// intent with that adviser's number, so nothing is called without the user.
		contacts(a).getChildAt(1).findViewById(R.id.private_item).performClick();
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4008005678", dial.getDataString());
		click(a, R.id.private_title_return);
		assertTrue(a.isFinishing());
	}

	@Test
	public void withoutNetworkTheDialogRetriesOrLeaves() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current NetworkInfo is kept so it can be put back before the retry tap.
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		PrivateCustomActivity a = start(PersonalTailorActivityTest.fromMorePopup(R.id.btn_srdz, PrivateCustomActivity.class));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络出现异常", shadowOf(dialog).getMessage().toString());

		shadowOf(cm).setActiveNetworkInfo(network);
		// With the network restored, the positive button reloads the same page and the advisers
		// appear.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> contacts(a).getChildCount() == 2);

		shadowOf(cm).setActiveNetworkInfo(null);
		PrivateCustomActivity b = start(new Intent(app, PrivateCustomActivity.class));
		// Waiting for a dialog other than the first one makes sure the negative button clicked is
		// page b's own, which finishes b.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(b::isFinishing);
	}

	@Test
	public void aServerFailureOffersTheRetryDialogToo() {
		// This stub path makes the privatecustom request fail outright.
		ShopServer.stub("/stub/down?path=privatecustom");
		start(new Intent(app, PrivateCustomActivity.class));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("网络出现异常", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// Clearing the recorded dialogs makes the next wait see only the second page's dialog, not
		// the one left from the first page.
		ShadowAlertDialog.reset();
		ShopServer.stub("/stub/garble?path=privatecustom"); // the reply is no JSON: the call throws
		start(new Intent(app, PrivateCustomActivity.class));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("网络出现异常", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
