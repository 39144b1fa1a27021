/*
 * Drives the category activity under Robolectric with the AppTestCase helpers (open, click,
 * tapRow, waitFor, shownTexts) against ShopServer replies. Each test opens the screen with an
 * "activity_name" extra and waits until the child list has rows. It then reads the left category
 * list, the child list or the price list, and checks what they show and which activity a tap
 * starts. The extra sets both the title and the target screen: "MainActivity" leads to
 * SalesListActivity, and any other caller, here "BiddingThemeActivity", leads to
 * OnLineActionActivity. A server failure is forced with ShopServer.stub and undone with
 * ShopServer.reset before the retry tap.
 */
package com.dravenex.zyyg.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.MainActivity;
import com.dravenex.zyyg.activity.NPjCategoryActivity;
import com.dravenex.zyyg.activity.OnLineActionActivity;
import com.dravenex.zyyg.activity.SalesListActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import shopstub.ShopServer;

/** The category screen (NPjCategoryActivity, J13-J17): categories from CategoryList.ashx, children, price ranges. */
public class NPjCategoryActivityTest extends AppTestCase {

	/** Opened as the home tab's category button opens it, or with another caller's name. */
	private NPjCategoryActivity open(String caller) {
		// The caller name travels only as the "activity_name" extra, so passing "MainActivity"
		// selects the fixed-price branch without going through MainActivity itself.
		Intent intent = new Intent(app, NPjCategoryActivity.class).putExtra("activity_name", caller);
		NPjCategoryActivity category = open(NPjCategoryActivity.class, intent);
		// Waiting for at least one child row means the category reply has arrived and the first
		// category's children are bound, so callers can tap rows at once without racing the load.
		waitFor(() -> shownTexts(category.findViewById(R.id.catergory_child_listview), R.id.child_category_item_name).size() > 0);
		return category;
	}

	private static int drawableOf(View view) {
		// Gives the resource id Robolectric recorded when the background drawable was inflated,
		// which lets tests compare the category image against R.drawable constants.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void openedFromHomeShowsFixedPriceTitleCategoriesAndFirstChildren() {
		// Opening through MainActivity's category button and follow checks the intent that button
		// really builds, not one made by hand as the open(String) helper does.
		MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
		click(main, R.id.category);
		NPjCategoryActivity category = follow(main, NPjCategoryActivity.class);
		// Three rows are expected: the leading "all" entry plus the two children of the first
		// category.
		waitFor(() -> shownTexts(category.findViewById(R.id.catergory_child_listview), R.id.child_category_item_name).size() == 3);
		assertEquals("平价分类", text(category, R.id.title_name));
		assertEquals(List.of("书画", "油画", "陶瓷", "雕塑"), shownTexts(category.findViewById(R.id.catergory_listview), R.id.first_category_name));
		assertEquals(List.of("全部", "国画", "书法"), shownTexts(category.findViewById(R.id.catergory_child_listview), R.id.child_category_item_name));
		// The banner image follows the selected category: chineseprint for the first one here, and
		// oilprint after row 1 is tapped in the next test.
		assertEquals(R.drawable.chineseprint, drawableOf(category.findViewById(R.id.category_imgae)));
		assertEquals(View.GONE, category.findViewById(R.id.show_progressbar).getVisibility());
	}

	@Test
	public void tappingACategoryHighlightsItAndShowsItsChildren() {
		NPjCategoryActivity category = open("MainActivity");
		tapRow(category.findViewById(R.id.catergory_listview), 1);
		waitFor(() -> shownTexts(category.findViewById(R.id.catergory_child_listview), R.id.child_category_item_name).contains("布面油画"));
		assertEquals(List.of("全部", "布面油画", "综合材料"), shownTexts(category.findViewById(R.id.catergory_child_listview), R.id.child_category_item_name));
		assertEquals(R.drawable.oilprint, drawableOf(category.findViewById(R.id.category_imgae)));
		ListView left = (ListView) category.findViewById(R.id.catergory_listview);
		int white = category.getResources().getColor(R.color.white);
		// Selection shows as background colour: the tapped row's ColorDrawable is white and row
		// 0's is not, and getChildAt index equals adapter position only while the list is
		// unscrolled.
		assertEquals(white, ((ColorDrawable) left.getChildAt(1).getBackground()).getColor());
		assertTrue(white != ((ColorDrawable) left.getChildAt(0).getBackground()).getColor());
	}

	@Test
	public void aChildCategoryOpensTheWorksListFromHomeAndTheAuctionListOtherwise() {
		NPjCategoryActivity fixed = open("MainActivity");
		// Row 2 is the second real child of the first category, since row 0 is the "all" entry; it
		// passes code C102.
		tapRow(fixed.findViewById(R.id.catergory_child_listview), 2);
		Intent works = shadowOf(fixed).getNextStartedActivity();
		assertEquals(SalesListActivity.class.getName(), works.getComponent().getClassName());
		assertEquals("C102", works.getStringExtra("code"));

		NPjCategoryActivity bidding = open("BiddingThemeActivity");
		assertEquals("竞价分类", text(bidding, R.id.title_name));
		// Tapping row 0, the "all" entry, passes the parent category's own code C1 instead of a
		// child code.
		tapRow(bidding.findViewById(R.id.catergory_child_listview), 0);
		Intent lots = shadowOf(bidding).getNextStartedActivity();
		assertEquals(OnLineActionActivity.class.getName(), lots.getComponent().getClassName());
		assertEquals("C1", lots.getStringExtra("code"));
	}

	@Test
	public void thePriceTabListsRangesThatOpenTheListForThatRange() {
		NPjCategoryActivity category = open("MainActivity");
		// The price tab swaps lists: price_list becomes visible and the category list is hidden,
		// and the art_zone click at the end swaps them back.
		click(category, R.id.art_price);
		assertEquals(View.VISIBLE, category.findViewById(R.id.price_list).getVisibility());
		assertEquals(View.GONE, category.findViewById(R.id.catergory_listview).getVisibility());
		ListView prices = (ListView) category.findViewById(R.id.price_list);
		// Each price row holds two ranges side by side, so row 1 carries the third and fourth
		// ranges: price1 is the 2000-3000 range and price2 the 3000-5000 one.
		View row = prices.getChildAt(1);
		assertEquals("  2千-3千", text(row, R.id.price1));
		row.findViewById(R.id.price1).performClick();
		Intent left = shadowOf(category).getNextStartedActivity();
		assertEquals(SalesListActivity.class.getName(), left.getComponent().getClassName());
		// A range is passed as "low,high" in whole yuan, so the 2千-3千 label becomes "2000,3000".
		assertEquals("2000,3000", left.getStringExtra("price"));
		row.findViewById(R.id.price2).performClick();
		assertEquals("3000,5000", shadowOf(category).getNextStartedActivity().getStringExtra("price"));
		// the last row holds one range only
		assertEquals(View.INVISIBLE, prices.getChildAt(6).findViewById(R.id.price_layout).getVisibility());
		click(category, R.id.art_zone);
		assertEquals(View.VISIBLE, category.findViewById(R.id.catergory_listview).getVisibility());
	}

	@Test
	@Config(qualifiers = "h320dp")
	public void onAShortScreenScrolledPriceRowsKeepTheirOwnRanges() {
		NPjCategoryActivity category = open("MainActivity");
		click(category, R.id.art_price);
		ListView prices = (ListView) category.findViewById(R.id.price_list);
		prices.scrollListBy(400); // a finger drags to the last range and back
		// On a 320dp-high screen scrolling 400 pixels brings the final single-range row into view,
		// and scrolling back makes the list reuse row views. The first row must then show its own
		// pair again with price_layout visible, which fails if a recycled view keeps the text or
		// the INVISIBLE slot of the last row.
		assertEquals("  500万以上", text(prices.getChildAt(prices.getChildCount() - 1), R.id.price1));
		prices.scrollListBy(-400);
		View first = prices.getChildAt(0);
		assertEquals("  500-1千", text(first, R.id.price1));
		assertEquals("  1千-2千", text(first, R.id.price2));
		assertEquals(View.VISIBLE, first.findViewById(R.id.price_layout).getVisibility());
	}

	@Test
	public void serverFailureShowsTheFailViewAndATapReloads() {
		// This stub path makes the categorylist request fail, which the fail view and toast below
		// confirm.
		ShopServer.stub("/stub/down?path=categorylist");
		// Opened directly rather than through open(String), because that helper waits for child
		// rows that never arrive when the load fails.
		NPjCategoryActivity category = open(NPjCategoryActivity.class,
				new Intent(app, NPjCategoryActivity.class).putExtra("activity_name", "MainActivity"));
		waitFor(() -> category.findViewById(R.id.load_data_fail).getVisibility() == View.VISIBLE);
		assertEquals("网络出现异常", lastToast());
		// Normal replies are restored before the retry tap, so the reload fetches all four
		// categories and the fail view goes away again.
		ShopServer.reset();
		click(category, R.id.load_data_fail);
		waitFor(() -> shownTexts(category.findViewById(R.id.catergory_listview), R.id.first_category_name).size() == 4);
		assertEquals(View.GONE, category.findViewById(R.id.load_data_fail).getVisibility());
		click(category, R.id.head_title_back);
		assertTrue(category.isFinishing());
	}
}
