/*
 * Tests the home tab against the stub shop. It covers loading banners and works, the cache,
 * pull-to-refresh, banner and work taps, the search and category buttons, offline and server
 * failures, the update check and the double back that exits. openLoaded waits until the works list
 * has rows, and most checks read views inside those rows through cell. Network loss is simulated
 * by clearing the active network info, and server failure by breaking the index path in the stub.
 */
package com.dravenex.zyyg.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.MainActivity;
import com.dravenex.zyyg.activity.NPjCategoryActivity;
import com.dravenex.zyyg.activity.ProductDetialActivity;
import com.dravenex.zyyg.activity.searchActivity;
import com.dravenex.zyyg.activity.webActivity;
import com.dravenex.zyyg.ui.DetailGallery;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import shopstub.ShopServer;

/** The home tab (MainActivity, J06-J12): banners and goods from index.ashx, refresh, taps, update check, exit. */
public class MainActivityTest extends AppTestCase {

	private MainActivity openLoaded() {
		MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
		waitFor(() -> list(main).getAdapter().getCount() > 0);
		return main;
	}

	private static ListView list(MainActivity main) {
		return (ListView) main.findViewById(R.id.product_list);
	}

	/**
	 * getChildAt counts visible children, so row is a position on screen; these tests never scroll
	 * the list.
	 */
	private static String cell(MainActivity main, int row, int id) {
		return text(list(main).getChildAt(row), id);
	}

	private void offline() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** A finger pulling the list down from its top. */
	private static void pullDown(MainActivity main) {
		View refresh = main.findViewById(R.id.refresh_root);
		// All three events share the down time t, as one gesture needs. The finger moves from y 50
		// to 400 within 200 ms, and idling the main looper afterwards runs whatever the release
		// posted.
		long t = SystemClock.uptimeMillis();
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void openingTheTabShowsBannersAndHomeWorksTwoPerRow() {
		MainActivity main = openLoaded();
		assertEquals(View.VISIBLE, main.findViewById(R.id.slideshowView).getVisibility());
		assertEquals(2, ((RadioGroup) main.findViewById(R.id.galleryRaidoGroup)).getChildCount());
		// six works marked for the home page: three rows of two, in the server's order
		assertEquals(3, list(main).getAdapter().getCount());
		// Row 0's left work has its name, writer and price checked, and its right work only its
		// name; row 2's right-hand name is the sixth work.
		assertEquals("春山晓雾图", cell(main, 0, R.id.view_2_item_name_1));
		assertEquals("李青山", cell(main, 0, R.id.view_1_item_writer));
		assertEquals("￥12800.00", cell(main, 0, R.id.view_1_item_price));
		assertEquals("工笔牡丹", cell(main, 0, R.id.view_2_item_name_2));
		assertEquals("秋林归鸟", cell(main, 2, R.id.view_2_item_name_2));
		assertEquals(View.GONE, main.findViewById(R.id.load_data_fail).getVisibility());
	}

	@Test
	public void homeDataIsCachedForTheHourAndPullDownFetchesAgain() {
		openLoaded();
		// the server now fails: a second visit within the hour still shows the works, read from the cache
		ShopServer.stub("/stub/down?path=index");
		MainActivity again = openLoaded();
		assertEquals("春山晓雾图", cell(again, 0, R.id.view_2_item_name_1));
		// pulling down asks the server itself: it fails, the toast says so and the works stay
		pullDown(again);
		waitFor(() -> "网络异常".equals(lastToast()));
		assertEquals(3, list(again).getAdapter().getCount());
		assertEquals(View.GONE, again.findViewById(R.id.load_data_fail).getVisibility());
	}

	@Test
	public void bannerTapsOpenTheWorkOrTheWebPage() {
		MainActivity main = openLoaded();
		DetailGallery gallery = (DetailGallery) main.findViewById(R.id.myGallery);
		// Banner 0 points at a work and opens its detail with its code; banner 1 points at a web
		// page and opens webActivity with the address in Href.
		gallery.performItemClick(null, 0, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ProductDetialActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("G1001", detail.getStringExtra("product_id"));
		gallery.performItemClick(null, 1, 0);
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(webActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://www.shop.example/page/auction.html", web.getStringExtra("Href"));
	}

	@Test
	public void bannersMoveOnByThemselvesEveryFiveSeconds() {
		MainActivity main = openLoaded();
		DetailGallery gallery = (DetailGallery) main.findViewById(R.id.myGallery);
		int first = gallery.getSelectedItemPosition();
		// Idling in 100 ms steps lets the banner timer fire without jumping past the next move, so
		// the position is caught exactly one step on.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return gallery.getSelectedItemPosition() == first + 1;
		});
		// the dot of the banner now shown is checked
		assertEquals((first + 1) % 2, ((RadioGroup) main.findViewById(R.id.galleryRaidoGroup)).getCheckedRadioButtonId());
	}

	@Test
	public void tappingAWorkOpensItsDetail() {
		MainActivity main = openLoaded();
		// Row 1 holds the third and fourth works, so its left image opens G1003 and its right one
		// G1004.
		list(main).getChildAt(1).findViewById(R.id.view_2_item_image_1).performClick();
		assertEquals("G1003", shadowOf(main).getNextStartedActivity().getStringExtra("product_id"));
		list(main).getChildAt(1).findViewById(R.id.view_2_item_image_2).performClick();
		Intent right = shadowOf(main).getNextStartedActivity();
		assertEquals(ProductDetialActivity.class.getName(), right.getComponent().getClassName());
		assertEquals("G1004", right.getStringExtra("product_id"));
	}

	@Test
	public void searchAndCategoryButtonsOpenTheirScreens() {
		MainActivity main = openLoaded();
		click(main, R.id.search);
		Intent search = shadowOf(main).getNextStartedActivity();
		assertEquals(searchActivity.class.getName(), search.getComponent().getClassName());
		// Each screen is told through an extra where it was opened from.
		assertEquals("home", search.getStringExtra("flag"));
		click(main, R.id.category);
		Intent category = shadowOf(main).getNextStartedActivity();
		assertEquals(NPjCategoryActivity.class.getName(), category.getComponent().getClassName());
		assertEquals("MainActivity", category.getStringExtra("activity_name"));
	}

	@Test
	public void offlineOpeningShowsTheFailViewAndRetryLoadsOnceOnline() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo online = cm.getActiveNetworkInfo();
		offline();
		MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
		// The toast and both views are checked without waiting, right after opening.
		assertEquals("网络未连接", lastToast());
		assertEquals(View.VISIBLE, main.findViewById(R.id.load_data_fail).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.network_state).getVisibility());
		// the network bar leads to the phone's network settings
		click(main, R.id.network_state);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
		// back online, tapping the fail view loads the works
		shadowOf(cm).setActiveNetworkInfo(online);
		click(main, R.id.load_data_fail);
		waitFor(() -> list(main).getAdapter().getCount() == 3);
		assertEquals(View.GONE, main.findViewById(R.id.load_data_fail).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.network_state).getVisibility());
	}

	@Test
	public void pullingDownOfflineSaysTheNetworkFailed() {
		MainActivity main = openLoaded();
		offline();
		// pullDown idles the looper itself, so the toast can be checked at once; the loaded works
		// stay in the list.
		pullDown(main);
		assertEquals("网络异常", lastToast());
		assertEquals(View.VISIBLE, main.findViewById(R.id.network_state).getVisibility());
		assertEquals(3, list(main).getAdapter().getCount());
	}

	@Test
	public void serverFailureOnFirstLoadShowsTheFailView() {
		// Breaking the index path before any load leaves no cached data to show, so the fail view
		// appears and the progress bar is hidden.
		ShopServer.stub("/stub/down?path=index");
		MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
		waitFor(() -> "网络异常".equals(lastToast()));
		assertEquals(View.VISIBLE, main.findViewById(R.id.load_data_fail).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.show_progressbar).getVisibility());
	}

	@Test
	public void updateCheckIsSilentAndBackTwiceExits() {
		MainActivity main = openLoaded();
		settle();
		// the server answers this app's own version: no dialog, no toast
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(lastToast());
		// The first back only warns and keeps the activity; the next back finishes it.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", lastToast());
		assertTrue(!main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
