/*
 * Tests for the account ledger, opened straight from an intent after logging in. ShopServer's
 * ledger and balances drive what the screen shows: deposits paid through the helper add entries
 * and frozen money. The tests check paging of five, refresh on pull-down, the income and expense
 * tabs, and the offline retry.
 */
package com.dravenex.zyyg.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.MyAccount;
import com.dravenex.zyyg.ui.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;

import shopstub.ShopServer;

/** The account ledger (MyAccount): no screen starts it, so it is opened with an intent. */
public class MyAccountTest extends PersonalTestCase {

	@Before
	public void logIn() throws Exception {
		login(USER, PW);
	}

	private MyAccount openLedger() {
		return open(MyAccount.class, new Intent(app, MyAccount.class));
	}

	@Test
	public void showsBalancesPagesOnScrollAndRefreshesOnPull() throws Exception {
		// Three deposits plus the three starting entries make six: the first page shows five and
		// scrolling loads the sixth.
		payDeposit("L2001", "T01");
		payDeposit("L2002", "T01");
		payDeposit("L2004", "T02");
		MyAccount ledger = openLedger();
		PullToRefreshListView list = ledger.findViewById(R.id.account_all_list);
		waitFor(() -> rows(list) == 5);
		assertEquals("5000.00", text(ledger, R.id.maybeMoney));
		assertEquals("3800.00", text(ledger, R.id.frozen)); // L2003 300 + L2001 500 + L2002 1000 + L2004 2000
		scrollToEnd(list);
		waitFor(() -> rows(list) == 6);
		// The footer text marks the last page as loaded.
		assertEquals("数据加载完毕", text(ledger, R.id.listview_foot_more));

		payDeposit("L2005", "T02");
		pullDown(list);
		// The newest BillCode is read from ShopServer's state, so the test waits for that entry to
		// reach the top of the list.
		String newest = ShopServer.stub("/stub/state?login=" + USER).getJSONArray("ledger").getJSONObject(0).getString("BillCode");
		waitFor(() -> newest.equals(text(row(list, 1), R.id.order_code)));
		// The L2005 deposit adds 5000 frozen: 3800 plus 5000 makes 8800.
		assertEquals("8800.00", text(ledger, R.id.frozen));
	}

	@Test
	public void tabsShowIncomeAndExpense() {
		MyAccount ledger = openLedger();
		PullToRefreshListView list = ledger.findViewById(R.id.account_all_list);
		// The starting ledger has three entries: one income (a top-up) and two expenses.
		waitFor(() -> rows(list) == 3);
		click(ledger, R.id.account_in);
		waitFor(() -> rows(list) == 1);
		assertEquals("充值", text(row(list, 1), R.id.work_stytle));
		// The current tab's button is disabled.
		assertFalse(ledger.findViewById(R.id.account_in).isEnabled());
		click(ledger, R.id.account_out);
		waitFor(() -> rows(list) == 2);
		assertEquals("0", text(row(list, 1), R.id.order_msg));
	}

	@Test
	public void retryAsksToCheckNetworkWhileOffline() {
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		MyAccount ledger = openLedger();
		waitFor(() -> ledger.findViewById(R.id.load_data_fail).getVisibility() == View.VISIBLE);
		click(ledger, R.id.load_data_fail);
		// While offline, tapping the fail view only shows a toast asking to check the network.
		assertEquals("请检查网络", lastToast());

		shadowOf(cm).setActiveNetworkInfo(network);
		click(ledger, R.id.load_data_fail);
		PullToRefreshListView list = ledger.findViewById(R.id.account_all_list);
		waitFor(() -> rows(list) == 3 && list.getVisibility() == View.VISIBLE);
		// A successful reload hides the fail view again.
		assertEquals(View.GONE, ledger.findViewById(R.id.load_data_fail).getVisibility());
	}
}
