/*
 * Tests for the my-bids screen, each logged in first and reached by clicking the personal centre's
 * records row and following the intent it starts. The in-progress list (auction_middle_list) and
 * the ended list (auction_end_list) are switched by the two tab buttons, and only one is visible
 * at a time. ShopServer holds the bids: deposits paid and lots ended or added through it change
 * what a pull-down or a scroll shows next. The remaining tests cover network failure, an
 * unparsable reply, and the intents that rows and buttons start.
 */
package com.dravenex.zyyg.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.AuctionRecordsActivity;
import com.dravenex.zyyg.activity.OnLineDatial;
import com.dravenex.zyyg.activity.OrderCenterActivity;
import com.dravenex.zyyg.activity.PersonalActivity;
import com.dravenex.zyyg.ui.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;

import shopstub.ShopServer;

/** My bids (AuctionRecordsActivity), reached from the personal centre's 我的竞拍 row: in progress and ended. */
public class AuctionRecordsActivityTest extends PersonalTestCase {

	@Before
	public void logIn() throws Exception {
		// Every test here starts logged in as USER, because the records row is gated behind login.
		login(USER, PW);
	}

	private AuctionRecordsActivity openRecords() {
		// Going through the personal centre means the screen gets the same start intent its menu
		// row builds.
		PersonalActivity personal = open(PersonalActivity.class, new Intent(app, PersonalActivity.class));
		click(personal, R.id.my_auction_records);
		return follow(personal, AuctionRecordsActivity.class);
	}

	@Test
	public void tabsListBidsInProgressAndEndedAndPullRefreshes() throws Exception {
		AuctionRecordsActivity records = openRecords();
		PullToRefreshListView middle = records.findViewById(R.id.auction_middle_list), end = records.findViewById(R.id.auction_end_list);
		// The starting data has one in-progress bid, with its deposit paid and no price offered
		// yet.
		waitFor(() -> middle.getVisibility() == View.VISIBLE && rows(middle) == 1);
		assertEquals("楷书千字文", text(row(middle, 1), R.id.auction_records_order_name)); // deposit paid, no bid yet
		assertEquals("未出价", text(row(middle, 1), R.id.auction_records_state));

		// Paying a deposit on L2001 adds a second in-progress bid, but the list only shows it
		// after a pull-down, so the count goes from 1 to 2.
		payDeposit("L2001", "T01");
		pullDown(middle);
		waitFor(() -> rows(middle) == 2);

		click(records, R.id.auction_end);
		// Switching tabs hides the in-progress list, so both visibilities are awaited before the
		// ended list is read.
		waitFor(() -> end.getVisibility() == View.VISIBLE && middle.getVisibility() == View.GONE);
		assertEquals(1, rows(end));
		assertEquals("小品荷塘", text(row(end, 1), R.id.auction_records_order_name));
		assertEquals("已成交", text(row(end, 1), R.id.auction_records_state));
		assertEquals("3200.00", text(row(end, 1), R.id.auction_records_max_price));
		ShopServer.stub("/stub/end?lot=L2001"); // ends unsold: it moves to the ended bids
		pullDown(end);
		// After L2001 ends, the ended list grows from 1 to 2, and the in-progress list drops back
		// to 1 once its tab reloads.
		waitFor(() -> rows(end) == 2);
		click(records, R.id.auction_middle);
		waitFor(() -> middle.getVisibility() == View.VISIBLE && rows(middle) == 1);
	}

	@Test
	public void scrollingLoadsTheNextPageOfTwenty() {
		// The 21 copies plus the existing L2003 bid make 22, so the first page shows 20 rows and
		// scrolling to the end loads the remaining 2.
		ShopServer.stub("/stub/lots?like=L2003&count=21&login=" + USER); // 22 bids in progress: two pages
		AuctionRecordsActivity records = openRecords();
		PullToRefreshListView middle = records.findViewById(R.id.auction_middle_list);
		waitFor(() -> rows(middle) == 20);
		scrollToEnd(middle);
		// The footer's finished text marks the last page as loaded, so the row count is final.
		waitFor(() -> "加载完毕".equals(text(records, R.id.listview_foot_more)));
		assertEquals(22, rows(middle));
	}

	@Test
	public void failedLoadShowsFailViewWhichReloads() {
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		// The active network is saved so it can be put back before the retry.
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		AuctionRecordsActivity records = openRecords();
		waitFor(() -> records.findViewById(R.id.load_data_fail).getVisibility() == View.VISIBLE);
		shadowOf(cm).setActiveNetworkInfo(network);
		// Tapping the fail view reloads once the network is back.
		click(records, R.id.load_data_fail);
		PullToRefreshListView middle = records.findViewById(R.id.auction_middle_list);
		waitFor(() -> middle.getVisibility() == View.VISIBLE && rows(middle) == 1);
	}

	@Test
	public void aBrokenAnswerShowsTheFailView() {
		ShopServer.stub("/stub/garble?path=mybiddinglist"); // the reply is no JSON: the call throws
		AuctionRecordsActivity records = openRecords();
		waitFor(() -> records.findViewById(R.id.load_data_fail).getVisibility() == View.VISIBLE);
	}

	@Test
	public void rowsOpenTheLotAndEndedOrderButtonOpensAuctionOrders() {
		AuctionRecordsActivity records = openRecords();
		PullToRefreshListView middle = records.findViewById(R.id.auction_middle_list), end = records.findViewById(R.id.auction_end_list);
		waitFor(() -> rows(middle) == 1 && middle.getVisibility() == View.VISIBLE);
		// The offer button starts the online-bidding screen with both the lot code and its auction
		// code.
		row(middle, 1).findViewById(R.id.auction_records_offer).performClick(); // 出价
		Intent next = shadowOf(records).getNextStartedActivity();
		assertEquals(OnLineDatial.class.getName(), next.getComponent().getClassName());
		assertEquals("L2003", next.getStringExtra("product_id"));
		assertEquals("T01", next.getStringExtra("AuctionCode"));
		// Tapping the row itself also opens the lot, passing the same product_id.
		tapRow(middle, 1);
		assertEquals("L2003", shadowOf(records).getNextStartedActivity().getStringExtra("product_id"));

		click(records, R.id.auction_end);
		waitFor(() -> end.getVisibility() == View.VISIBLE);
		row(end, 1).findViewById(R.id.goods_item_layout).performClick();
		assertEquals("L2006", shadowOf(records).getNextStartedActivity().getStringExtra("product_id"));
		// orderType "10" is the same value the personal centre's auction-order row passes.
		row(end, 1).findViewById(R.id.auction_records_button).performClick(); // 订单
		next = shadowOf(records).getNextStartedActivity();
		assertEquals(OrderCenterActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("10", next.getStringExtra("orderType"));
		click(records, R.id.head_title_back);
		// The header's back button finishes the screen.
		assertTrue(records.isFinishing());
	}
}
