/*
 * Tests the deposit list screen end to end. Each test logs in, opens the personal centre, taps its
 * deposit row and follows the activity it started. Because loading is asynchronous, each test then
 * waits on the list's row count or on the visibility of the empty or fail view. Server data comes
 * from ShopServer and is steered through its stub paths, such as paying a deposit or garbling a
 * reply. The network is cut through Robolectric's ConnectivityManager shadow.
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
import com.dravenex.zyyg.activity.OnLineDatial;
import com.dravenex.zyyg.activity.PersonalActivity;
import com.dravenex.zyyg.activity.PromiseMoneyActivity;
import com.dravenex.zyyg.ui.PullToRefreshListView;

import org.junit.Test;

import shopstub.ShopServer;

/** My deposits (PromiseMoneyActivity), reached from the personal centre's 保证金 row. */
public class PromiseMoneyActivityTest extends PersonalTestCase {

	/**
	 * Goes in through PersonalActivity rather than starting the screen directly, so the screen
	 * gets the intent the personal centre builds.
	 */
	private PromiseMoneyActivity openDeposits() {
		PersonalActivity personal = open(PersonalActivity.class, new Intent(app, PersonalActivity.class));
		click(personal, R.id.my_deposit);
		return follow(personal, PromiseMoneyActivity.class);
	}

	@Test
	public void showsFrozenTotalAndDepositsAndRefreshesOnPull() throws Exception {
		login(USER, PW);
		PromiseMoneyActivity deposits = openDeposits();
		PullToRefreshListView list = deposits.findViewById(R.id.promise_money_list);
		// Nothing can be asserted until the asynchronous load has put both rows in.
		waitFor(() -> rows(list) == 2);
		assertEquals("300.00元", text(deposits, R.id.my_frozen_view_Money)); // L2003's deposit; L2006's was deducted
		assertEquals("小品荷塘", text(row(list, 1), R.id.order_name));
		assertEquals("楷书千字文", text(row(list, 2), R.id.order_name));
		assertEquals("加载完毕", text(deposits, R.id.listview_foot_more));

		// The third deposit is paid on the server only, so nothing changes on screen until the
		// pull, which proves the pull reloads. The frozen total goes from 300.00 to 800.00, so
		// L2001's deposit adds 500.
		payDeposit("L2001", "T01");
		pullDown(list);
		waitFor(() -> rows(list) == 3);
		// The newest deposit is expected on top, above the two earlier ones.
		assertEquals("溪山行旅", text(row(list, 1), R.id.order_name));
		assertEquals("800.00元", text(deposits, R.id.my_frozen_view_Money));
	}

	@Test
	public void noDepositsShowsZeroAndTheEmptyView() throws Exception {
		// A second seeded account that has no deposits.
		login("13700137000", "new12345");
		PromiseMoneyActivity deposits = openDeposits();
		waitFor(() -> deposits.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
		assertEquals("0.00元", text(deposits, R.id.my_frozen_view_Money));
	}

	@Test
	public void failedLoadShowsFailViewWhichReloads() throws Exception {
		login(USER, PW);
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		// The current network is kept so it can be put back before the retry.
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network, the first load is expected to end on the fail view.
		shadowOf(cm).setActiveNetworkInfo(null);
		PromiseMoneyActivity deposits = openDeposits();
		waitFor(() -> deposits.findViewById(R.id.load_data_fail).getVisibility() == View.VISIBLE);
		shadowOf(cm).setActiveNetworkInfo(network);
		// The fail view itself reloads when tapped. The wait needs both the rows and a visible
		// list, because the list takes the fail view's place.
		click(deposits, R.id.load_data_fail);
		PullToRefreshListView list = deposits.findViewById(R.id.promise_money_list);
		waitFor(() -> rows(list) == 2 && list.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, deposits.findViewById(R.id.load_data_fail).getVisibility());
	}

	@Test
	public void aBrokenAnswerShowsTheFailView() throws Exception {
		login(USER, PW);
		ShopServer.stub("/stub/garble?path=mydeposit"); // the reply is no JSON: the call throws
		PromiseMoneyActivity deposits = openDeposits();
		waitFor(() -> deposits.findViewById(R.id.load_data_fail).getVisibility() == View.VISIBLE);
		// A reply that cannot be parsed must hide the list rather than show it empty.
		assertEquals(View.GONE, deposits.findViewById(R.id.promise_money_list).getVisibility());
	}

	@Test
	public void tappingDepositOpensItsLotAndBackFinishes() throws Exception {
		login(USER, PW);
		PromiseMoneyActivity deposits = openDeposits();
		PullToRefreshListView list = deposits.findViewById(R.id.promise_money_list);
		waitFor(() -> rows(list) == 2);
		row(list, 2).findViewById(R.id.goods_item).performClick();
		// Robolectric only records the start, so the deposits screen is still live for the back
		// click below.
		Intent next = shadowOf(deposits).getNextStartedActivity();
		assertEquals(OnLineDatial.class.getName(), next.getComponent().getClassName());
		assertEquals("L2003", next.getStringExtra("product_id"));
		assertEquals("T01", next.getStringExtra("AuctionCode"));
		click(deposits, R.id.head_title_back);
		assertTrue(deposits.isFinishing());
	}
}
