/*
 * Tests the lot list of one auction session, opened by tapping a session row on the auction tab.
 * The footer text reports the paging state (more to load, all loaded, or a load error), and tests
 * wait on it because loads answer asynchronously. The first session shows five lots with more to
 * load. Scrolling to the footer adds a sixth, and pulling down brings back only the first five.
 */
package com.dravenex.zyyg.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.BiddingThemeActivity;
import com.dravenex.zyyg.activity.BiddingThemeRoomActivity;
import com.dravenex.zyyg.activity.OnLineDatial;

import org.junit.Test;

/** The lots of one auction session, reached by tapping a session on the auction tab. */
public class BiddingThemeRoomActivityTest extends AppTestCase {

	/** Opens the auction tab and taps the session at this row (1 = the first). */
	private BiddingThemeRoomActivity openSession(int row) {
		// Reusing the auction tab opener means the session screen gets the same extras the tab
		// sends.
		BiddingThemeActivity themes = BiddingThemeActivityTest.openAuctionTab();
		ListView list = (ListView) themes.findViewById(R.id.bidding_myList);
		waitFor(() -> list.getVisibility() == View.VISIBLE);
		tapRow(list, row);
		return follow(themes, BiddingThemeRoomActivity.class);
	}

	private static ListView list(BiddingThemeRoomActivity a) {
		return (ListView) a.findViewById(R.id.bidding_theme_room_myList);
	}

	@Test
	public void openingASessionListsItsLotsUnderItsName() {
		BiddingThemeRoomActivity a = openSession(2);
		// For the preview session with only two lots, the footer goes straight to all-loaded.
		waitFor(() -> text(a, R.id.listview_foot_more).equals("加载完毕"));
		assertEquals("当代陶瓷与雕塑专场", text(a, R.id.bidding_theme_room_name));
		// Lots start at row 1, as on the tab.
		assertEquals(2, rows(list(a)));
		assertEquals("青花山水盘", text(row(list(a), 1), R.id.art_name));
		assertEquals("￥5000.00", text(row(list(a), 1), R.id.now_price));
		// Session 2 is in preview, so its timer counts down to the start.
		assertTrue(text(row(list(a), 1), R.id.end_time).startsWith("距开始："));
	}

	@Test
	public void scrollingToTheFooterLoadsTheNextPageAndPullingDownTheFirstAgain() {
		BiddingThemeRoomActivity a = openSession(1);
		waitFor(() -> text(a, R.id.listview_foot_more).equals("加载更多"));
		// The first page shows five lots, and the footer offers more.
		assertEquals(5, rows(list(a)));

		// Scrolling to the footer loads the next page, which brings the sixth lot and the
		// all-loaded footer.
		scrollToEnd(list(a));
		waitFor(() -> text(a, R.id.listview_foot_more).equals("加载完毕"));
		assertEquals(6, rows(list(a)));
		assertEquals("工笔草虫", text(row(list(a), 6), R.id.art_name));

		// A pull-down starts over from the first page and replaces the list rather than adding to
		// it, so five rows remain.
		pullDown(list(a));
		waitFor(() -> text(a, R.id.listview_foot_more).equals("加载更多"));
		assertEquals(5, rows(list(a)));
	}

	@Test
	public void tappingALotOpensItsDetailAndBackCloses() {
		BiddingThemeRoomActivity a = openSession(1);
		waitFor(() -> rows(list(a)) > 0);
		// The detail screen gets the lot id of row 2 and the code of the first session.
		tapRow(list(a), 2);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(OnLineDatial.class.getName(), next.getComponent().getClassName());
		assertEquals("L2002", next.getStringExtra("product_id"));
		assertEquals("T01", next.getStringExtra("AuctionCode"));

		click(a, R.id.bidding_theme_room_back);
		assertTrue(a.isFinishing());
	}

	@Test
	public void aFailedLoadShowsTheFailViewAndTappingItReloads() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		BiddingThemeActivity themes = BiddingThemeActivityTest.openAuctionTab();
		waitFor(() -> themes.findViewById(R.id.bidding_myList).getVisibility() == View.VISIBLE);
		// The network is dropped after the tab has loaded but before the session opens, so only
		// the room's load fails.
		shadowOf(cm).setActiveNetworkInfo(null);
		// Row 3 is the ended session, which has two lots.
		tapRow((ListView) themes.findViewById(R.id.bidding_myList), 3);
		BiddingThemeRoomActivity a = follow(themes, BiddingThemeRoomActivity.class);
		waitFor(() -> a.findViewById(R.id.bidding_theme_room_load_data_fail).getVisibility() == View.VISIBLE);
		// On a failed load the footer shows the error text as well as the fail view.
		assertEquals("加载出错,请检查网络", text(a, R.id.listview_foot_more));

		shadowOf(cm).setActiveNetworkInfo(online);
		click(a, R.id.bidding_theme_room_load_data_fail);
		// After the retry, the ended session's two lots appear.
		waitFor(() -> rows(list(a)) == 2);
		assertEquals("小品荷塘", text(row(list(a), 1), R.id.art_name));
	}
}
