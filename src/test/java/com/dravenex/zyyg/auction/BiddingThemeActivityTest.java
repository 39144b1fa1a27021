/*
 * Tests the auction sessions tab, a pull-to-refresh list filled from ShopServer. Its adapter has a
 * refresh header at position 0, so sessions start at row 1 and counts subtract one. A failed load,
 * from no network or an unreadable reply, shows a tappable fail view that reloads. A good load
 * shows the list and hides the no-data view. Tapping a session starts the room screen with the
 * theme object as an extra, and the category button starts the categories screen. Back needs two
 * presses to finish the screen.
 */
package com.dravenex.zyyg.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.BiddingThemeActivity;
import com.dravenex.zyyg.activity.BiddingThemeRoomActivity;
import com.dravenex.zyyg.activity.HomeActivity;
import com.dravenex.zyyg.activity.NPjCategoryActivity;
import com.dravenex.zyyg.entity.BiddingThemeItem;

import org.junit.Test;

import shopstub.ShopServer;

/** The auction sessions tab (Home tab "online"): themes from the stand-in, refresh, open a session, categories. */
public class BiddingThemeActivityTest extends AppTestCase {

	/** The auction tab as Home sets it up: the screen started with the intent of its tab "ONLINE_ACTIVITY". */
	static BiddingThemeActivity openAuctionTab() {
		TabHost tabs = open(HomeActivity.class).getTabHost();
		// Static and package-visible so the room test reaches sessions the same way. The content
		// intent of Home's ONLINE_ACTIVITY tab spec is what this screen is started with.
		return open(BiddingThemeActivity.class, shadowOf(shadowOf(tabs).getSpecByTag("ONLINE_ACTIVITY")).getContentAsIntent());
	}

	private ListView list(BiddingThemeActivity a) {
		return (ListView) a.findViewById(R.id.bidding_myList);
	}

	@Test
	public void openingTheTabListsTheAuctionSessions() {
		BiddingThemeActivity a = openAuctionTab();
		// The list turns visible once the load has answered, so this wait marks the end of
		// loading.
		waitFor(() -> list(a).getVisibility() == View.VISIBLE);
		ListView list = list(a);
		// The adapter count includes the refresh header, so four items mean three sessions.
		assertEquals(3, list.getAdapter().getCount() - 1);
		assertEquals("春季书画网络拍卖专场", text(row(list, 1), R.id.bidding_theme_name));
		// Rows 1 to 3 cover the three session states: in auction, in preview and ended.
		assertEquals("拍卖中", text(row(list, 1), R.id.bidding_theme_state));
		assertEquals("预展中", text(row(list, 2), R.id.bidding_theme_state));
		assertEquals("已结束", text(row(list, 3), R.id.bidding_theme_state));
		// Only the presence of the separator between start and end dates is checked, not the dates
		// themselves.
		assertTrue(text(row(list, 1), R.id.bidding_theme_date).contains(" 至 "));
		assertEquals(View.GONE, a.findViewById(R.id.bidding_no_data).getVisibility());
	}

	@Test
	public void pullingDownReloadsAndAFailedLoadIsRetriedByTappingIt() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network info is saved so it can be restored later in the test.
		android.net.NetworkInfo online = cm.getActiveNetworkInfo();
		// The network is removed before opening, so the very first load fails.
		shadowOf(cm).setActiveNetworkInfo(null);
		BiddingThemeActivity a = openAuctionTab();
		waitFor(() -> a.findViewById(R.id.bidding_load_data_fail).getVisibility() == View.VISIBLE);
		assertEquals("网络出现异常", lastToast());

		shadowOf(cm).setActiveNetworkInfo(online);
		// With the network back, tapping the fail view retries the load.
		click(a, R.id.bidding_load_data_fail);
		waitFor(() -> list(a).getVisibility() == View.VISIBLE);
		assertEquals(3, list(a).getAdapter().getCount() - 1);

		shadowOf(cm).setActiveNetworkInfo(null);
		// A pull-down with the network gone again also ends on the fail view.
		pullDown(list(a));
		waitFor(() -> a.findViewById(R.id.bidding_load_data_fail).getVisibility() == View.VISIBLE);
	}

	@Test
	public void aPullDownWhoseAnswerComesBackBrokenStillEndsTheRefresh() {
		BiddingThemeActivity a = openAuctionTab();
		waitFor(() -> list(a).getVisibility() == View.VISIBLE);
		ShopServer.stub("/stub/garble?path=biddingindex"); // the reply is no JSON: the call throws
		pullDown(list(a));
		waitFor(() -> a.findViewById(R.id.bidding_load_data_fail).getVisibility() == View.VISIBLE);
		// ShopServer.reset restores normal replies before the retry.
		ShopServer.reset();
		click(a, R.id.bidding_load_data_fail);
		waitFor(() -> list(a).getVisibility() == View.VISIBLE);
		// The header at position 0 is built from the adapter. Its second child is the refresh
		// label, which must be back at its idle text after the broken refresh.
		View header = list(a).getAdapter().getView(0, null, list(a));
		assertEquals("下拉可以刷新", ((TextView) ((ViewGroup) header).getChildAt(1)).getText().toString()); // not 正在刷新...
	}

	@Test
	public void tappingASessionOpensItsRoom() {
		BiddingThemeActivity a = openAuctionTab();
		waitFor(() -> list(a).getVisibility() == View.VISIBLE);
		// Row 2 is the second session, whose theme carries the code T02.
		tapRow(list(a), 2);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(BiddingThemeRoomActivity.class.getName(), next.getComponent().getClassName());
		// The whole theme object travels as a serializable extra under biddingData.
		BiddingThemeItem theme = (BiddingThemeItem) next.getSerializableExtra("biddingData");
		assertEquals("T02", theme.getAuctionCode());
		assertEquals("当代陶瓷与雕塑专场", theme.getAuctionName());
	}

	@Test
	public void categoryButtonOpensCategoriesAndBackTwiceExits() {
		BiddingThemeActivity a = openAuctionTab();
		click(a, R.id.bidding_category);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(NPjCategoryActivity.class.getName(), next.getComponent().getClassName());
		// The extra carries this screen's simple class name.
		assertEquals("BiddingThemeActivity", next.getStringExtra("activity_name"));

		// The first back press only shows the press-again toast and keeps the screen open. The
		// second press finishes it.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", lastToast());
		assertTrue(!a.isFinishing());
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
	}
}
