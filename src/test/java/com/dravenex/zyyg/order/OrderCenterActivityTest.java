/*
 * Exercises the order-centre list against ShopServer. Each test logs in and places one unpaid
 * fixed-price order, then opens the centre and drives its rows, the status strip, paging, the
 * reload triggers, and the pay, receipt and cancel buttons. Server state is changed behind the
 * app's back through stub calls such as pay, ship, end and garble. It is read back through the
 * state endpoint to check what the app sent. The list shows order numbers, while the server calls
 * and the detail page use order codes, so codeOf maps one to the other.
 */
package com.dravenex.zyyg.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import com.allinpay.appayassistex.APPayAssistEx;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.OrderCenterActivity;
import com.dravenex.zyyg.activity.OrderDetailActivity;
import com.dravenex.zyyg.activity.PersonalActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import shopstub.ShopServer;

/** The order centre (J97-J104): fixed-price and auction orders by status, pay, receipt, cancel. */
public class OrderCenterActivityTest extends OrderTestCase {
	private String placed; // an unpaid fixed-price order of 春山晓雾图 (G1001), as the order form leaves it

	@Before
	public void placeOrder() throws Exception {
		login("13800138000", "abc12345");
		// This list is keyed by order number, so the call's "no" field is kept rather than its
		// "code".
		placed = ShopServer.stub("/stub/order?login=13800138000&goods=G1001").getString("no");
	}

	@Test
	public void openFromPersonalCentreListsOrdersAndStatusStrip() {
		PersonalActivity personal = open(PersonalActivity.class);
		click(personal, R.id.my_order);
		OrderCenterActivity a = follow(personal, OrderCenterActivity.class);
		// Rows load asynchronously, so the row is awaited before any of its fields are read.
		View row = waitForRow(a, placed);

		assertEquals("未付款", text(row, R.id.oreder_sales_method));
		assertEquals("共1件艺术品", text(row, R.id.arts_num));
		assertEquals("￥12850.00", text(row, R.id.order_price));
		assertTrue(text(row, R.id.order_time).startsWith("下单时间："));
		assertEquals("请您在30分钟内完成支付,否则订单将自动取消！", text(row, R.id.order_view));
		assertEquals(3, orderNumbers(a).size()); // the auction order stays out of this list
		assertEquals("[全部, 待付款, 待发货, 待收货, 已完成, 已取消]", strip(a).toString());
	}

	@Test
	public void tapStatusInStripShowsOnlyThatStatus() {
		OrderCenterActivity a = openCenter();
		tapStatus(a, "待收货");
		// Filtering reloads from the server, so the count is polled; exactly one order, the seeded
		// shipped one, is awaiting receipt.
		waitFor(() -> orderNumbers(a).size() == 1);

		View row = rowOf(a, orderNumbers(a).get(0));
		assertEquals("待收货", text(row, R.id.oreder_sales_method));
		// A row in this status shows its confirm-receipt button, and the strip has only this
		// status checked.
		assertEquals(View.VISIBLE, row.findViewById(R.id.receive_order).getVisibility());
		assertEquals("[待收货]", checkedStatuses(a).toString());
	}

	@Test
	public void pullToRefreshAndOrderCenterBroadcastReload() throws Exception {
		OrderCenterActivity a = openCenter();
		ShopServer.stub("/stub/pay?code=" + codeOf(placed)); // the payment gateway's notice
		// The server already marks the order paid; pulling the list down is what makes the app
		// fetch it again and show the new status.
		pullDown(a.findViewById(R.id.order_all_list));
		waitFor(() -> "待发货".equals(text(rowOf(a, placed), R.id.oreder_sales_method)));

		ShopServer.stub("/stub/ship?code=" + codeOf(placed));
		// The orderCenter broadcast is the second reload path; the detail page sends it after
		// confirming receipt.
		app.sendBroadcast(new Intent("com.dravenex.zyyg.orderCenter"));
		waitFor(() -> "待收货".equals(text(rowOf(a, placed), R.id.oreder_sales_method)));
	}

	@Test
	public void scrollToFooterLoadsNextPage() {
		// Twenty more orders cycle through goods G1002 to G1007 (2 + i % 6 gives 2..7). With the
		// three already listed that makes 23, which is more than the first page of 20.
		for (int i = 0; i < 20; i++) ShopServer.stub("/stub/order?login=13800138000&goods=G100" + (2 + i % 6));
		OrderCenterActivity a = open(OrderCenterActivity.class, new Intent(app, OrderCenterActivity.class));
		ListView list = (ListView) a.findViewById(R.id.order_all_list);
		// The footer shows its load-more text once the first page of 20 has arrived.
		waitFor(() -> "加载更多".equals(text(a, R.id.listview_foot_more)));
		assertEquals(20, orderNumbers(a).size());

		scrollToEnd(list);
		// Scrolling to the end fetches the next page: the remaining 3 arrive and the footer
		// switches to its all-loaded text.
		waitFor(() -> "数据加载完毕".equals(text(a, R.id.listview_foot_more)));
		assertEquals(23, orderNumbers(a).size());
	}

	@Test
	public void loadFailureRetriesOnlyWhenOnline() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network the first load fails and the retry view appears; the original
		// NetworkInfo is kept so it can be restored later.
		shadowOf(cm).setActiveNetworkInfo(null);
		OrderCenterActivity a = open(OrderCenterActivity.class, new Intent(app, OrderCenterActivity.class));
		waitFor(() -> a.findViewById(R.id.load_data_fail).getVisibility() == View.VISIBLE);

		// Tapping retry while offline only shows a toast and leaves the retry view up.
		click(a, R.id.load_data_fail);
		assertEquals("请检查网络", lastToast());

		// Once the network is back, the same tap reloads the list and hides the retry view.
		shadowOf(cm).setActiveNetworkInfo(network);
		click(a, R.id.load_data_fail);
		waitForRow(a, placed);
		assertEquals(View.GONE, a.findViewById(R.id.load_data_fail).getVisibility());
	}

	@Test
	public void tapGoodsOrAuctionPayOpensOrderDetail() {
		OrderCenterActivity a = openCenter();
		tapGoods(rowOf(a, placed));
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Fixed-price rows open the detail with the order's code, not its number, and with order
		// type "0".
		assertEquals(codeOf(placed), detail.getStringExtra("orderCode"));
		assertEquals("0", detail.getStringExtra("orderType"));

		PersonalActivity personal = open(PersonalActivity.class);
		// The auction-order entry opens the same activity on auction orders, whose rows have their
		// own pay button; it opens the detail with order type "10".
		click(personal, R.id.my_auction_ordre);
		OrderCenterActivity auctions = follow(personal, OrderCenterActivity.class);
		String won = waitForAny(auctions);
		View row = rowOf(auctions, won);
		assertEquals("请您在79小时内完成支付否则订单自动取消，并扣除您的保证金！", text(row, R.id.order_bidding_data_view));
		row.findViewById(R.id.pay_order_bidding_but).performClick();
		detail = shadowOf(auctions).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("10", detail.getStringExtra("orderType"));
	}

	@Test
	public void auctionRowShownPaidThenUnpaidShowsThePayWarning() throws Exception {
		// orderType "10" lists auction orders directly. The first won order is then paid, and a
		// bid plus the ending of lot L2003 create a second won, unpaid order.
		OrderCenterActivity a = open(OrderCenterActivity.class, new Intent(app, OrderCenterActivity.class).putExtra("orderType", "10"));
		String won = waitForAny(a);
		ShopServer.stub("/stub/pay?code=" + codeOf(won));
		app.userBid(app.getkey(), "T01", "L2003", "800.00");
		ShopServer.stub("/stub/end?lot=L2003"); // a second lot won, unpaid
		tapStatus(a, "待发货");
		// The status filters separate the two: the paid order is the only one awaiting shipment,
		// and the new one is the only unpaid order.
		waitFor(() -> orderNumbers(a).equals(List.of(won)));
		tapStatus(a, "待付款");
		waitFor(() -> orderNumbers(a).size() == 1 && !orderNumbers(a).contains(won));
		View row = rowOf(a, orderNumbers(a).get(0));
		assertEquals(View.VISIBLE, row.findViewById(R.id.order_bidding_data_view).getVisibility());
		assertEquals("请您在79小时内完成支付否则订单自动取消，并扣除您的保证金！", text(row, R.id.order_bidding_data_view));
	}

	@Test
	public void payAnsweredUnpaidShowsFailureAndOrderStaysUnpaid() throws Exception {
		OrderCenterActivity a = openCenter();
		// Without setNextResultForTest(true) the payment call answers unpaid, so the failure toast
		// appears and the server status stays 10.
		rowOf(a, placed).findViewById(R.id.pay_order).performClick();
		waitFor(() -> "支付失败,请继续支付！".equals(lastToast()));
		assertEquals("10", order(placed).getString("OrderStatusCode"));
	}

	@Test
	public void payAnsweredPaidShowsSuccessAndReloadsPaidOrder() throws Exception {
		OrderCenterActivity a = openCenter();
		APPayAssistEx.setNextResultForTest(true);
		rowOf(a, placed).findViewById(R.id.pay_order).performClick();
		ShopServer.stub("/stub/pay?code=" + codeOf(placed)); // the gateway's notice, before the app hears the answer
		waitFor(() -> "支付成功,请刷新页面！".equals(lastToast()));
		// After the success toast the list reloads by itself and shows the paid status, which is
		// 20 on the server.
		waitFor(() -> "待发货".equals(text(rowOf(a, placed), R.id.oreder_sales_method)));
		assertEquals("20", order(placed).getString("OrderStatusCode"));
	}

	@Test
	public void confirmReceiptOfShippedOrder() throws Exception {
		OrderCenterActivity a = openCenter();
		String shipped = shippedOrderNo();
		// Confirming receipt moves the shipped order from status 30 to 40 and turns its row to
		// completed.
		rowOf(a, shipped).findViewById(R.id.receive_order).performClick();
		waitFor(() -> "确认收货成功".equals(lastToast()));
		waitFor(() -> "已完成".equals(text(rowOf(a, shipped), R.id.oreder_sales_method)));
		assertEquals("40", order(shipped).getString("OrderStatusCode"));
	}

	@Test
	public void cancelOrderAfterConfirmDialog() throws Exception {
		OrderCenterActivity a = openCenter();
		rowOf(a, placed).findViewById(R.id.cancel_order).performClick();
		// The dialog's no button closes the dialog and changes nothing, so the order stays listed.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.no).performClick();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(orderNumbers(a).contains(placed));

		rowOf(a, placed).findViewById(R.id.cancel_order).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok).performClick();
		waitFor(() -> "订单取消成功".equals(lastToast()));
		// After a confirmed cancel the order is gone from both the list and the server, which
		// order() shows by returning null.
		assertFalse(orderNumbers(a).contains(placed));
		assertNull(order(placed));
	}

	@Test
	public void actionsWithoutNetworkFail() throws Exception {
		OrderCenterActivity a = openCenter();
		String shipped = shippedOrderNo();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline, each of the three actions shows its own failure toast, and the server statuses,
		// 10 and 30, stay as they were.
		shadowOf(cm).setActiveNetworkInfo(null);

		rowOf(a, placed).findViewById(R.id.pay_order).performClick();
		waitFor(() -> "支付失败".equals(lastToast()));
		rowOf(a, shipped).findViewById(R.id.receive_order).performClick();
		waitFor(() -> "确认收货失败".equals(lastToast()));
		rowOf(a, placed).findViewById(R.id.cancel_order).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok).performClick();
		waitFor(() -> "订单取消失败".equals(lastToast()));
		assertEquals("10", order(placed).getString("OrderStatusCode"));
		assertEquals("30", order(shipped).getString("OrderStatusCode"));
	}

	@Test
	public void actionsWhoseAnswerComesBackBrokenFail() throws Exception {
		OrderCenterActivity a = openCenter();
		String shipped = shippedOrderNo();
		ShopServer.stub("/stub/garble?path=ordersigning"); // the replies are no JSON: the calls throw
		ShopServer.stub("/stub/garble?path=deleteorder");

		// Each garbled reply makes its call throw, and the app shows the same failure toast it
		// shows for a refusal.
		rowOf(a, shipped).findViewById(R.id.receive_order).performClick();
		waitFor(() -> "确认收货失败".equals(lastToast()));
		rowOf(a, placed).findViewById(R.id.cancel_order).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok).performClick();
		waitFor(() -> "订单取消失败".equals(lastToast()));
	}

	@Test
	public void backClosesOrderCentre() {
		OrderCenterActivity a = openCenter();
		click(a, R.id.head_title_back);
		assertTrue(a.isFinishing());
	}

	private OrderCenterActivity openCenter() {
		// Opens with a bare intent and waits for this test's order, so callers can use its row
		// straight away.
		OrderCenterActivity a = open(OrderCenterActivity.class, new Intent(app, OrderCenterActivity.class));
		waitForRow(a, placed);
		return a;
	}

	/** The stand-in's view of one of the user's orders, by order number; null when it holds none. */
	private static JSONObject order(String no) throws Exception {
		// Queries the state endpoint afresh on every call, so the result reflects any change the
		// app has just made.
		JSONArray orders = ShopServer.stub("/stub/state?login=13800138000").getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++)
			if (no.equals(orders.getJSONObject(i).getString("OrderNo"))) return orders.getJSONObject(i);
		return null;
	}

	/**
	 * Maps an order number to the order code that the pay and ship calls and the detail page take.
	 * Any failure, including the NullPointerException from a missing order, becomes an
	 * AssertionError, so callers need not declare a checked exception.
	 */
	private static String codeOf(String no) {
		try {
			return order(no).getString("OrderCode");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The seeded order of 铜雕骏马, shipped and waiting for the buyer's receipt. */
	private static String shippedOrderNo() throws Exception {
		// Returns the first order with status 30 in the state endpoint's order; if there is none,
		// the seed data has no shipped order.
		JSONArray orders = ShopServer.stub("/stub/state?login=13800138000").getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++)
			if ("30".equals(orders.getJSONObject(i).getString("OrderStatusCode"))) return orders.getJSONObject(i).getString("OrderNo");
		throw new AssertionError("no shipped order");
	}
}
