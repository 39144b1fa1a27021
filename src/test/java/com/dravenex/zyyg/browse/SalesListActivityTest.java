/*
 * Drives the works list screen through its intents and views: a category, a price range, sort
 * tabs, paging, the filter menu, the search box, taps on works and the fail views. Each test opens
 * the activity with extras and waits for loading to end. It then reads the list through works(),
 * which turns the two-per-row adapter back into a flat list of names. Tests that use the filter
 * pickers or the search screen always follow the same order: the started intent is followed, a row
 * is tapped, and that screen's result is handed back with receiveResult.
 */
package com.dravenex.zyyg.browse;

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
import com.dravenex.zyyg.activity.ProductDetialActivity;
import com.dravenex.zyyg.activity.SalesListActivity;
import com.dravenex.zyyg.activity.SelectArtsActivity;
import com.dravenex.zyyg.activity.SelectSalesActivity;
import com.dravenex.zyyg.activity.searchActivity;
import com.dravenex.zyyg.entity.MainSelectData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import shopstub.ShopServer;

/** The works list (SalesListActivity, J18-J23): TypeGoodsList/SearchList, sort tabs, paging, filter menu, search. */
public class SalesListActivityTest extends AppTestCase {

	/** Opened as a child category of the category screen opens it. */
	private SalesListActivity openCategory(String code) {
		SalesListActivity sales = open(SalesListActivity.class, new Intent(app, SalesListActivity.class).putExtra("code", code));
		// The tests treat the progress bar turning GONE as the sign that the first answer has been
		// handled, so callers can read the list as soon as this returns.
		waitFor(() -> sales.findViewById(R.id.show_progressbar).getVisibility() == View.GONE);
		return sales;
	}

	private static ListView list(Activity sales) {
		return (ListView) sales.findViewById(R.id.price_list);
	}

	/** The works' names as shown, left then right in each row. */
	static List<String> works(Activity sales) {
		ListView list = list(sales);
		List<String> out = new ArrayList<>();
		// The ListView's adapter counts footer rows too, so they are subtracted here. Each data
		// row holds two works. For example, three works fill two rows, and the right half of the
		// second row is hidden, which the visibility check below skips.
		for (int row = 0; row < list.getAdapter().getCount() - list.getFooterViewsCount(); row++) {
			// A null convertView makes the adapter build a fresh row, so rows that are not laid
			// out on screen can still be read.
			View v = list.getAdapter().getView(row, null, list);
			out.add(text(v, R.id.view_2_item_name_1));
			if (v.findViewById(R.id.view_2_2).getVisibility() == View.VISIBLE)
				out.add(text(v, R.id.view_2_item_name_2));
		}
		return out;
	}

	private static String footer(Activity sales) {
		return text(sales, R.id.listview_foot_more);
	}

	@Test
	public void openingACategoryListsItsWorksTwoPerRowCheapestFirst() {
		SalesListActivity sales = openCategory("C101");
		// The names come in ascending price order, and the three works fill one full row and one
		// half row.
		assertEquals(List.of("工笔牡丹", "春山晓雾图", "秋林归鸟"), works(sales));
		// The first row's left half holds the cheapest work, with its writer and its price shown
		// to two decimals.
		View row = list(sales).getAdapter().getView(0, null, list(sales));
		assertEquals("陈素心", text(row, R.id.view_1_item_writer));
		assertEquals("￥8600.00", text(row, R.id.view_1_item_price));
		assertEquals(View.VISIBLE, list(sales).getVisibility());
	}

	@Test
	public void aPriceRangeListsTheWorksInIt() {
		SalesListActivity sales = open(SalesListActivity.class,
				new Intent(app, SalesListActivity.class).putExtra("price", "5000,10000"));
		// The price extra is a "low,high" pair. This test waits on the work count because
		// openCategory is not used for this intent.
		waitFor(() -> works(sales).size() == 3);
		assertEquals(List.of("行书兰亭序节临", "工笔牡丹", "紫砂石瓢壶"), works(sales));
	}

	@Test
	public void sortTabsReloadTheFirstPageAndAreOffWhileLoading() {
		SalesListActivity sales = openCategory("C101");
		// the answer is handled on the main looper, which has not run yet: the tabs are off meanwhile
		sales.findViewById(R.id.time).performClick();
		assertFalse(sales.findViewById(R.id.myprice).isEnabled());
		assertFalse(sales.findViewById(R.id.time).isEnabled());
		// newest first
		waitFor(() -> works(sales).get(0).equals("秋林归鸟"));
		assertEquals(List.of("秋林归鸟", "工笔牡丹", "春山晓雾图"), works(sales));
		assertTrue(sales.findViewById(R.id.myprice).isEnabled());
		// no work of this category has sold out: the sold tab shows the empty view
		click(sales, R.id.end_sales);
		waitFor(() -> sales.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list(sales).getVisibility());
	}

	@Test
	public void scrollingToTheFooterLoadsTheNextPage() {
		// After this stub call the category lists 28 works. The first page shows 20 and the footer
		// offers more; reaching the end fetches the other 8 and the footer then reports that
		// everything is loaded.
		ShopServer.stub("/stub/shelve?like=G1001&count=25");
		SalesListActivity sales = openCategory("C101");
		assertEquals(20, works(sales).size());
		assertEquals("加载更多", footer(sales));
		scrollToEnd(list(sales));
		waitFor(() -> works(sales).size() == 28);
		assertEquals("数据加载完毕", footer(sales));
	}

	@Test
	public void theFilterMenuNarrowsTheListByTheChosenArtistAndPrice() {
		SalesListActivity sales = openCategory("C101");
		click(sales, R.id.search);
		ListView menu = (ListView) sales.findViewById(R.id.select_list);
		waitFor(() -> menu.isShown());
		// The filter overlay becomes visible together with the menu.
		assertEquals(View.VISIBLE, sales.findViewById(R.id.enhance_jh_s).getVisibility());
		// The row order matters below: row 0 is the artist filter and row 1 is the price filter.
		assertEquals(List.of("艺术家", "价格", "尺寸", "创作风格", "种类"), shownTexts(sales.findViewById(R.id.select_list), R.id.name));
		// the artist row opens the artist picker for a result
		tapRow(sales.findViewById(R.id.select_list), 0);
		// Peek leaves the started intent in the queue for the follow() call that opens the picker.
		ShadowActivity.IntentForResult artist = shadowOf(sales).peekNextStartedActivityForResult();
		assertEquals("艺术家", artist.intent.getStringExtra("key"));
		assertTrue(artist.intent.getSerializableExtra("data") instanceof MainSelectData);
		SelectArtsActivity arts = follow(sales, SelectArtsActivity.class);
		tapRow(arts.findViewById(R.id.country_lvcountry), SelectArtsActivityTest.rowOf(arts, "李青山"));
		// The result goes back under the original request's intent, and the returned name becomes
		// the artist row's value.
		shadowOf(sales).receiveResult(artist.intent, Activity.RESULT_OK, shadowOf(arts).getResultIntent());
		assertEquals("李青山", text(menu.getChildAt(0), R.id.value));
		// any other row opens the list of its values
		tapRow(sales.findViewById(R.id.select_list), 1);
		ShadowActivity.IntentForResult price = shadowOf(sales).peekNextStartedActivityForResult();
		SelectSalesActivity values = follow(sales, SelectSalesActivity.class);
		// Row 2 of the price values is "1万-5万". The label keeps its two leading spaces, which the
		// menu row shows unchanged.
		tapRow(values.findViewById(R.id.sales_listview), 2);
		shadowOf(sales).receiveResult(price.intent, Activity.RESULT_OK, shadowOf(values).getResultIntent());
		assertEquals("  1万-5万", text(menu.getChildAt(1), R.id.value));
		// the sure button closes the menu and reloads with both filters
		click(sales, R.id.sure);
		assertFalse(menu.isShown());
		// With both filters applied, the category's three works narrow to two.
		waitFor(() -> works(sales).size() == 2);
		assertEquals(List.of("春山晓雾图", "秋林归鸟"), works(sales));
	}

	@Test
	public void theSearchBoxAsksForAWordAndListsWhatMatches() {
		// An empty code is enough here, since the test only needs the search box.
		SalesListActivity sales = openCategory("");
		click(sales, R.id.homeActivity_autoComplete);
		ShadowActivity.IntentForResult search = shadowOf(sales).getNextStartedActivityForResult();
		assertEquals(searchActivity.class.getName(), search.intent.getComponent().getClassName());
		assertEquals("category", search.intent.getStringExtra("flag"));
		// The search screen is opened for a result with request code 100. Its answer comes back
		// with result code 100 as well, which is what that screen returns when its flag is
		// "category".
		assertEquals(100, search.requestCode);
		shadowOf(sales).receiveResult(search.intent, 100, new Intent().putExtra("key", "青花"));
		waitFor(() -> works(sales).size() == 1);
		assertEquals(List.of("青花缠枝莲纹瓶"), works(sales));
		type(sales, R.id.homeActivity_autoComplete, "青花");
		// The clean button empties the box after a word has been typed into it.
		click(sales, R.id.search_clean);
		assertEquals("", text(sales, R.id.homeActivity_autoComplete));
	}

	@Test
	public void tappingAWorkOpensItsDetailAndBackCloses() {
		SalesListActivity sales = openCategory("C101");
		// getChildAt gives the laid-out first row. Its left image opens the cheaper work and its
		// right image opens the next one.
		View row = list(sales).getChildAt(0);
		row.findViewById(R.id.view_2_item_image_1).performClick();
		Intent left = shadowOf(sales).getNextStartedActivity();
		assertEquals(ProductDetialActivity.class.getName(), left.getComponent().getClassName());
		assertEquals("G1002", left.getStringExtra("product_id"));
		row.findViewById(R.id.view_2_item_image_2).performClick();
		assertEquals("G1001", shadowOf(sales).getNextStartedActivity().getStringExtra("product_id"));
		click(sales, R.id.head_title_back);
		assertTrue(sales.isFinishing());
	}

	@Test
	public void failedLoadsShowRetryViewsThatAskForTheNetwork() {
		// With both paths stubbed down, both the works load and the menu's filter load fail.
		ShopServer.stub("/stub/down?path=typegoodslist");
		ShopServer.stub("/stub/down?path=searchitems");
		SalesListActivity sales = openCategory("C101");
		waitFor(() -> sales.findViewById(R.id.load_data_fail).getVisibility() == View.VISIBLE
				&& sales.findViewById(R.id.mload_data_fail).getVisibility() == View.VISIBLE);
		assertEquals("加载出错,请检查网络", footer(sales));
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// With no active network, tapping the fail view only shows a toast and does not load.
		shadowOf(cm).setActiveNetworkInfo(null);
		click(sales, R.id.load_data_fail);
		assertEquals("请检查网络", lastToast());
		// The network is restored before the retries, because the offline tap above shows that the
		// retry views check it first.
		shadowOf(cm).setActiveNetworkInfo(online);
		// the server is back: the menu's fail view retries the filters, and its sure button the works
		ShopServer.reset();
		click(sales, R.id.search);
		click(sales, R.id.mload_data_fail);
		waitFor(() -> sales.findViewById(R.id.sure).isShown());
		click(sales, R.id.sure);
		// The list comes back with its three works and the fail view is hidden again.
		waitFor(() -> works(sales).size() == 3);
		assertEquals(View.GONE, sales.findViewById(R.id.load_data_fail).getVisibility());
	}

	@Test
	public void openedOfflineTheRetryViewLoadsTheListOnceOnline() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// Opening with no active network makes the first load fail at once.
		shadowOf(cm).setActiveNetworkInfo(null);
		SalesListActivity sales = openCategory("C401");
		waitFor(() -> sales.findViewById(R.id.load_data_fail).getVisibility() == View.VISIBLE);
		shadowOf(cm).setActiveNetworkInfo(online);
		// The same fail view retries once the network is back, and the category's single work is
		// listed.
		click(sales, R.id.load_data_fail);
		waitFor(() -> sales.findViewById(R.id.show_progressbar).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, list(sales).getVisibility());
		assertEquals(List.of("铜雕骏马"), works(sales));
	}
}
