/*
 * Tests the private-sale list, always entered as a user reaches it: HomeActivity's more button
 * opens a popup window, and a row in it starts PersonalTailorActivity with the intent the test
 * then opens. Helpers read works by adapter position, shifted by one for the pull-to-refresh
 * header at position 0, and read the footer text that reports paging state. The tests page through
 * 20-row loads, filter by artist through SelectArtsActivity's result, open a work's detail, and
 * cut the network through the ConnectivityManager shadow to check both retry views. fromMorePopup
 * is package-visible and reused by PrivateCustomActivityTest.
 */
package com.dravenex.zyyg.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.HomeActivity;
import com.dravenex.zyyg.activity.PersonalTailorActivity;
import com.dravenex.zyyg.activity.ProductDetialActivity;
import com.dravenex.zyyg.activity.SelectArtsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import shopstub.ShopServer;

/** The private-sale list (J40-J43): reached from Home's more popup, paged from the stand-in, filtered by artist. */
public class PersonalTailorActivityTest extends AppTestCase {

	/** Opens Home, taps its more button and then the popup row: the intent that row starts. */
	static Intent fromMorePopup(int row, Class<? extends Activity> screen) {
		HomeActivity home = open(HomeActivity.class);
		click(home, R.id.home_tab_more);
		// The popup is found as the application shadow's latest popup window, so the more button
		// must be clicked first; row is the id of a button inside the popup content.
		shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		// Checking the target class here makes a wrong popup row fail at once instead of later
		// inside the caller.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	private static PersonalTailorActivity openList() {
		PersonalTailorActivity a = open(PersonalTailorActivity.class, fromMorePopup(R.id.btn_srqg, PersonalTailorActivity.class));
		// The first page holds 20 works, and reaching that count is how callers know the load has
		// finished.
		waitFor(() -> rows(list(a)) == 20);
		return a;
	}

	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.my_collect_list);
	}

	private static String workName(Activity a, int row) {
		// Adapter position 0 is the refresh header, so work n sits at n + 1; a null convertView
		// makes getView inflate a fresh item instead of reading a possibly recycled child.
		View item = list(a).getAdapter().getView(row + 1, null, list(a));
		return text(item, R.id.order_name);
	}

	private static String footer(Activity a) {
		return text(a, R.id.listview_foot_more);
	}

	@Test
	public void openListsThePrivateSaleWorksOfTheServer() {
		PersonalTailorActivity a = openList();
		assertEquals("定制山水长卷", workName(a, 0));
		assertEquals("加载更多", footer(a));
		assertEquals(View.GONE, a.findViewById(R.id.show_progressbar).getVisibility());
	}

	@Test
	public void scrollingToTheFooterLoadsTheNextPagesAndPullingRefreshes() {
		// With this stub path the loads come to 20, 40 and then 47 rows, so the third page is
		// short and the footer switches to its finished text.
		ShopServer.stub("/stub/shelve?like=G1101&count=25");
		PersonalTailorActivity a = openList();
		ListView list = list(a);
		// scrollToEnd brings the footer into view, which is what triggers the next page.
		scrollToEnd(list);
		waitFor(() -> rows(list) == 40);
		assertEquals("加载更多", footer(a));
		assertEquals("定制静物油画", workName(a, 21));
		scrollToEnd(list);
		waitFor(() -> rows(list) == 47);
		assertEquals("加载完毕", footer(a));

		// A pull-down refresh reloads from the first page, so the count drops back to 20 and the
		// header's TextView at child 2 gains a last-refresh time.
		pullDown(list);
		ViewGroup header = (ViewGroup) list.getAdapter().getView(0, null, list);
		waitFor(() -> ((TextView) header.getChildAt(2)).getText().toString().startsWith("上次刷新于:"));
		assertEquals(20, rows(list));
	}

	@Test
	public void filterMenuPicksAnArtistAndSureReloadsHisWorks() {
		PersonalTailorActivity a = openList();
		click(a, R.id.search);
		ListView menu = (ListView) a.findViewById(R.id.select_list);
		waitFor(() -> menu.getVisibility() == View.VISIBLE && menu.getAdapter().getCount() > 0);
		// Running the main looper briefly lays out the menu, so getChildAt(0) returns a bound row.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		View artistRow = menu.getChildAt(0);
		assertEquals("艺术家", text(artistRow, R.id.name));

		menu.performItemClick(artistRow, 0, 0);
		// Picking the artist row starts SelectArtsActivity for a result with "request" set to "1";
		// the reply carries the name in "data" and the artist code in "code", and the row shows
		// the name.
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(SelectArtsActivity.class.getName(), pick.getComponent().getClassName());
		assertEquals("1", pick.getStringExtra("request"));
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", "李青山").putExtra("code", "A01"));
		assertEquals("李青山", text(artistRow, R.id.value));

		// sure reloads the list with the filter and hides the bar holding the sure button.
		click(a, R.id.sure);
		waitFor(() -> rows(list(a)) == 4);
		assertEquals("加载完毕", footer(a));
		assertEquals(View.GONE, ((View) a.findViewById(R.id.sure).getParent()).getVisibility());

		menu.performItemClick(artistRow, 0, 0); // an artist with no private-sale works: no data, and no empty list beside it
		pick = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", "新人").putExtra("code", "A99"));
		click(a, R.id.sure);
		waitFor(() -> a.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list(a).getVisibility());
	}

	@Test
	public void tapOnAWorkOpensItsDetailAndBackCloses() {
		PersonalTailorActivity a = openList();
		tapRow(list(a), 2);
		ProductDetialActivity detail = follow(a, ProductDetialActivity.class);
		waitFor(() -> "定制青花茶具".equals(text(detail, R.id.product_name)));
		click(a, R.id.head_title_back);
		assertTrue(a.isFinishing());
	}

	@Test
	public void withoutNetworkTheListAndTheFiltersOfferRetry() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		PersonalTailorActivity a = open(PersonalTailorActivity.class, fromMorePopup(R.id.btn_srqg, PersonalTailorActivity.class));
		waitFor(() -> a.findViewById(R.id.mload_data_fail).getVisibility() == View.VISIBLE);
		waitFor(() -> a.findViewById(R.id.load_data_fail).getVisibility() == View.VISIBLE);
		assertEquals("加载出错,请检查网络", footer(a));

		shadowOf(cm).setActiveNetworkInfo(network);
		// Retrying the menu's fail view loads only the filter menu; the list stays empty until its
		// own load_data_fail view is tapped.
		click(a, R.id.mload_data_fail);
		waitFor(() -> a.findViewById(R.id.select_list).getVisibility() == View.VISIBLE);
		assertEquals(0, rows(list(a)));
		click(a, R.id.load_data_fail);
		waitFor(() -> rows(list(a)) == 20);
	}
}
