/*
 * Drives the lot list of an auction category against the stub shop, opening it with a category
 * code extra and checking what each code yields: one lot for C102, none for C302, and six in pages
 * of five for C101. Lots arrive after the screen opens, so each test polls the footer text, row
 * counts or view visibility with waitFor before it asserts. The three helpers only open the screen
 * and find its two lists, the lots and the filter menu.
 */
package com.dravenex.zyyg.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.OnLineActionActivity;
import com.dravenex.zyyg.activity.OnLineDatial;
import com.dravenex.zyyg.activity.SelectSalesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Auction lots of a category, as the category screen opens them {code}: list, paging, filter menu, a lot. */
public class OnLineActionActivityTest extends AppTestCase {

	private OnLineActionActivity openCategory(String code) {
		return open(OnLineActionActivity.class, new Intent(app, OnLineActionActivity.class).putExtra("code", code));
	}

	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.my_online_list);
	}

	private static ListView menu(Activity a) {
		return (ListView) a.findViewById(R.id.select_list);
	}

	@Test
	public void openingACategoryListsItsAuctionLots() {
		OnLineActionActivity a = openCategory("C102");
		// The footer reads 加载完毕 (all loaded) once the last page is in; with a single lot that
		// happens on the first page.
		waitFor(() -> text(a, R.id.listview_foot_more).equals("加载完毕"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.my_list_view).getVisibility());
		assertEquals(1, rows(list(a)));
		// Lots are read from list position 1, while the filter menu's rows are read from position
		// 0.
		assertEquals("楷书千字文", text(row(list(a), 1), R.id.art_name));
		assertEquals("￥800.00", text(row(list(a), 1), R.id.now_price));
		assertTrue(text(row(list(a), 1), R.id.end_time).startsWith("距结束："));
	}

	@Test
	public void aCategoryWithoutLotsShowsOnlyTheNoDataView() {
		OnLineActionActivity a = openCategory("C302");
		waitFor(() -> a.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.findViewById(R.id.my_list_view).getVisibility());
	}

	@Test
	public void scrollingLoadsTheNextFiveAndPullingDownReloadsTheFirst() {
		OnLineActionActivity a = openCategory("C101");
		// 加载更多 (load more) means a further page exists: the first page holds five of the six lots,
		// scrolling to the end fetches the sixth, and the footer then turns to 加载完毕.
		waitFor(() -> text(a, R.id.listview_foot_more).equals("加载更多"));
		assertEquals(5, rows(list(a)));
		scrollToEnd(list(a));
		waitFor(() -> text(a, R.id.listview_foot_more).equals("加载完毕"));
		assertEquals(6, rows(list(a)));

		// Pulling down drops the second page and reloads only the first five, so the footer offers
		// more again.
		pullDown(list(a));
		waitFor(() -> rows(list(a)) == 5);
		assertEquals("加载更多", text(a, R.id.listview_foot_more));
	}

	@Test
	public void filteringByTradeStatusShowsOnlyEndedLots() {
		OnLineActionActivity a = openCategory("C101");
		// Waiting for both the menu and the first page makes the filter run against a loaded list.
		waitFor(() -> menu(a).getVisibility() == View.VISIBLE && rows(list(a)) == 5);
		click(a, R.id.search);
		assertTrue(menu(a).isShown());
		assertEquals(View.VISIBLE, a.findViewById(R.id.enhance_jh).getVisibility());
		assertEquals("交易状态", text(row(menu(a), 0), R.id.name));
		assertEquals("艺术家", text(row(menu(a), 1), R.id.name));

		// The trade-status row starts the picker for a result, keyed by the row name; the test
		// opens that picker itself, taps its fourth row (已结束, ended) and hands the picker's result
		// code and intent back to the list screen.
		tapRow(menu(a), 0);
		IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(SelectSalesActivity.class.getName(), request.intent.getComponent().getClassName());
		assertEquals("交易状态", request.intent.getStringExtra("key"));
		SelectSalesActivity select = open(SelectSalesActivity.class, request.intent);
		tapRow((ListView) select.findViewById(R.id.sales_listview), 3);
		shadowOf(a).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		assertEquals("已结束", text(menu(a).getChildAt(0), R.id.value).trim());

		// Confirming reloads the list with the filter: only one of C101's six lots has ended, and
		// the menu closes.
		click(a, R.id.sure);
		waitFor(() -> text(a, R.id.listview_foot_more).equals("加载完毕"));
		assertEquals(1, rows(list(a)));
		assertEquals("小品竹石", text(row(list(a), 1), R.id.art_name));
		assertFalse(menu(a).isShown());
	}

	@Test
	public void tappingALotOpensItsDetailAndBackCloses() {
		OnLineActionActivity a = openCategory("C102");
		waitFor(() -> rows(list(a)) == 1);
		tapRow(list(a), 1);
		// The lot code and its auction theme code travel as the two extras the detail screen
		// reads.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(OnLineDatial.class.getName(), next.getComponent().getClassName());
		assertEquals("L2003", next.getStringExtra("product_id"));
		assertEquals("T01", next.getStringExtra("AuctionCode"));

		click(a, R.id.head_title_back);
		assertTrue(a.isFinishing());
	}

	@Test
	public void failedLoadsAreRetriedFromTheMenuAndTheListFailViews() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// The live network info is kept first so it can be put back once both fail views are
		// showing.
		shadowOf(cm).setActiveNetworkInfo(null);
		OnLineActionActivity a = openCategory("C102");
		waitFor(() -> a.findViewById(R.id.load_data_fail).getVisibility() == View.VISIBLE
				&& a.findViewById(R.id.mload_data_fail).getVisibility() == View.VISIBLE);
		shadowOf(cm).setActiveNetworkInfo(online);

		// Each fail view retries only its own load: the menu's brings back its six entries, and
		// the list's, tapped after it, brings back the lot and hides itself.
		click(a, R.id.mload_data_fail);
		waitFor(() -> menu(a).getVisibility() == View.VISIBLE);
		assertEquals(6, menu(a).getAdapter().getCount());

		click(a, R.id.load_data_fail);
		waitFor(() -> rows(list(a)) == 1);
		assertEquals(View.GONE, a.findViewById(R.id.load_data_fail).getVisibility());
	}
}
