/*
 * Tests for My favourites, reached from the personal centre after logging in. Favourites are added
 * or removed with app.collect, as a detail screen's button does, and kept by ShopServer. The list
 * pages five at a time, newest first, and each row opens the detail screen for its trade type.
 * Rows can be swiped to reveal a delete button, which removes the favourite on the server.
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
import com.dravenex.zyyg.activity.MyCollect;
import com.dravenex.zyyg.activity.OnLineDatial;
import com.dravenex.zyyg.activity.PersonalActivity;
import com.dravenex.zyyg.activity.ProductDetialActivity;
import com.dravenex.zyyg.ui.PullToRefreshListView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;

import shopstub.ShopServer;

/** My favourites (MyCollect), reached from the personal centre's 我的收藏 row. */
public class MyCollectTest extends PersonalTestCase {

	@Before
	public void logIn() throws Exception {
		login(USER, PW);
	}

	/** Marks a work or lot as favourite, as the 收藏 button of its detail screen does. */
	private void favourite(String code, String auctionCode, String channel) throws Exception {
		// The last argument "0" adds the favourite; "1" removes it, as used later in this file;
		// the call must report success.
		assertTrue(app.collect(app.getkey(), code, auctionCode, channel, "0"));
	}

	private MyCollect openFavourites() {
		PersonalActivity personal = open(PersonalActivity.class, new Intent(app, PersonalActivity.class));
		click(personal, R.id.my_collect);
		return follow(personal, MyCollect.class);
	}

	@Test
	public void listsFavouritesFiveAPageScrollsForMoreAndPullRefreshes() throws Exception {
		// Six favourites fill one page of five plus one more.
		for (String code : new String[] { "G1001", "G1002", "G1003", "G1004", "G1005", "G1006" }) favourite(code, "0", "0");
		MyCollect collect = openFavourites();
		PullToRefreshListView list = collect.findViewById(R.id.my_collect_productlist);
		waitFor(() -> rows(list) == 5);
		assertEquals("青花缠枝莲纹瓶", text(row(list, 1), R.id.order_name)); // newest first
		assertEquals("平价交易", text(row(list, 1), R.id.pattern));

		scrollToEnd(list);
		waitFor(() -> rows(list) == 6);
		// The sixth, oldest favourite (G1001) arrives after scrolling, and the footer marks the
		// end.
		assertEquals("春山晓雾图", text(row(list, 6), R.id.order_name));
		assertEquals("加载完毕", text(collect, R.id.listview_foot_more));

		favourite("G1007", "0", "0");
		pullDown(list);
		waitFor(() -> "紫砂石瓢壶".equals(text(row(list, 1), R.id.order_name)));
		// The pull-down reloads only the first page, so five rows show, with the newest on top.
		assertEquals(5, rows(list));
	}

	@Test
	public void noFavouritesShowsOnlyTheNoDataView() throws Exception {
		MyCollect collect = openFavourites();
		waitFor(() -> collect.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
		// With no favourites, only the no-data view shows.
		assertEquals(View.GONE, collect.findViewById(R.id.my_list_view).getVisibility()); // no empty list beside it
	}

	@Test
	public void failedLoadShowsFailViewWhichReloads() throws Exception {
		favourite("G1001", "0", "0");
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		MyCollect collect = openFavourites();
		waitFor(() -> collect.findViewById(R.id.load_data_fail).getVisibility() == View.VISIBLE);

		shadowOf(cm).setActiveNetworkInfo(network);
		click(collect, R.id.load_data_fail);
		PullToRefreshListView list = collect.findViewById(R.id.my_collect_productlist);
		waitFor(() -> rows(list) == 1);
		// The single favourite G1001 shows after the retry.
		assertEquals("春山晓雾图", text(row(list, 1), R.id.order_name));
	}

	@Test
	public void tappingFavouriteOpensTheDetailOfItsTradeType() throws Exception {
		favourite("G1001", "0", "0");
		// Channel "10" with auction code T01 makes this a lot for online bidding; being newest, it
		// becomes row 1.
		favourite("L2001", "T01", "10");
		MyCollect collect = openFavourites();
		PullToRefreshListView list = collect.findViewById(R.id.my_collect_productlist);
		waitFor(() -> rows(list) == 2);

		row(list, 1).findViewById(R.id.ll_content).performClick(); // 线上竞价
		// The row's content area chooses its target by trade type: the bidding screen for a lot,
		// with its auction code.
		Intent next = shadowOf(collect).getNextStartedActivity();
		assertEquals(OnLineDatial.class.getName(), next.getComponent().getClassName());
		assertEquals("L2001", next.getStringExtra("product_id"));
		assertEquals("T01", next.getStringExtra("AuctionCode"));
		row(list, 2).findViewById(R.id.ll_content).performClick(); // 平价交易
		next = shadowOf(collect).getNextStartedActivity();
		assertEquals(ProductDetialActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("G1001", next.getStringExtra("product_id"));

		tapRow(list, 2); // the list's own item click always opens the product detail
		assertEquals("G1001", shadowOf(collect).getNextStartedActivity().getStringExtra("product_id"));
		click(collect, R.id.head_title_back);
		assertTrue(collect.isFinishing());
	}

	@Test
	public void swipedRowRevealsDeleteWhichRemovesTheFavourite() throws Exception {
		favourite("G1001", "0", "0");
		favourite("G1002", "0", "0");
		MyCollect collect = openFavourites();
		PullToRefreshListView list = collect.findViewById(R.id.my_collect_productlist);
		waitFor(() -> rows(list) == 2);

		View row = row(list, 1);
		// Swiping left by 200 scrolls the row's horizontal view to reveal the delete button.
		swipeLeft(row, 200);
		assertTrue(row.findViewById(R.id.hsv).getScrollX() > 0);
		row.findViewById(R.id.cancel_collect).performClick();
		waitFor(() -> "您的艺术品删除成功！".equals(lastToast()));
		assertEquals(1, rows(list));
		assertEquals("春山晓雾图", text(row(list, 1), R.id.order_name));
		// ShopServer now holds only G1001, so the server removed the swiped favourite.
		JSONArray left = ShopServer.stub("/stub/state?login=" + USER).getJSONArray("favourites");
		assertEquals(1, left.length());
		assertEquals("G1001", left.getJSONObject(0).getString("GoodsCode"));
	}

	@Test
	public void deletingAFavouriteAlreadyGoneFails() throws Exception {
		favourite("G1001", "0", "0");
		MyCollect collect = openFavourites();
		PullToRefreshListView list = collect.findViewById(R.id.my_collect_productlist);
		waitFor(() -> rows(list) == 1);
		assertTrue(app.collect(app.getkey(), "G1001", "0", "0", "1")); // removed meanwhile from the work's detail screen

		// The button is clicked without a swipe, since performClick does not need it revealed.
		row(list, 1).findViewById(R.id.cancel_collect).performClick();
		waitFor(() -> "您的艺术品删除失败！".equals(lastToast()));
		// When the delete fails, the row stays in the list.
		assertEquals(1, rows(list));
	}
}
