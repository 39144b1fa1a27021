/*
 * Exercises the order detail page against ShopServer, mostly through an auction order the user has
 * already won and the unpaid fixed-price order each test places. The pickers the page starts for
 * result (address, delivery, packing and invoice) are built separately with Robolectric and driven
 * there. Their results are then fed back with receiveResult, so each pick runs through the page's
 * onActivityResult. Tests then check the recomputed total, the submit and payment flow, and
 * receipt confirmation. They also check what the server holds afterwards through the state
 * endpoint, keyed here by order code.
 */
package com.dravenex.zyyg.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.allinpay.appayassistex.APPayAssistEx;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.AddressActivity;
import com.dravenex.zyyg.activity.EditInvoice;
import com.dravenex.zyyg.activity.OnLineDatial;
import com.dravenex.zyyg.activity.OrderCenterActivity;
import com.dravenex.zyyg.activity.OrderDetailActivity;
import com.dravenex.zyyg.activity.ProductDetialActivity;
import com.dravenex.zyyg.activity.Receive;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopServer;

/** The order detail (J105-J110): fixed-price and auction orders, completing an auction order, pay, receipt. */
public class OrderDetailActivityTest extends OrderTestCase {
	private String placed; // an unpaid fixed-price order of 春山晓雾图 (G1001), as the order form leaves it

	@Before
	public void placeOrder() throws Exception {
		login("13800138000", "abc12345");
		// Keeps the code, not the number, because the detail page and the lookups in this class
		// are keyed by code.
		placed = ShopServer.stub("/stub/order?login=13800138000&goods=G1001").getString("code");
	}

	@Test
	public void openFromOrderCentreShowsTheOrder() throws Exception {
		OrderCenterActivity center = open(OrderCenterActivity.class, new Intent(app, OrderCenterActivity.class));
		// Opening through the centre's row follows the real path, which passes the code and type
		// "0".
		tapGoods(waitForRow(center, order(placed).getString("OrderNo")));
		OrderDetailActivity d = follow(center, OrderDetailActivity.class);
		// The detail loads asynchronously; a filled order number shows that loading has finished.
		waitFor(() -> !text(d, R.id.order_detail_orderId).isEmpty());

		assertEquals("未付款", text(d, R.id.order_detail_state));
		assertEquals(order(placed).getString("OrderNo"), text(d, R.id.order_detail_orderId));
		assertEquals("平价订单", text(d, R.id.order_detail_type));
		assertTrue(text(d, R.id.order_detail_to_date).startsWith("下单时间："));
		assertEquals("王建国 13800138000", text(d, R.id.address_user_name) + " " + text(d, R.id.address_user_phone));
		assertEquals("北京市北京市东城区东直门大街1号", text(d, R.id.address_user_location));
		assertEquals("顺丰速运 (50.00RMB)", text(d, R.id.order_expressage_way));
		assertEquals("普通包装 (0.00RMB)", text(d, R.id.order_packaging_way));
		assertEquals(View.VISIBLE, d.findViewById(R.id.order_invoice_no).getVisibility());
		assertEquals("春山晓雾图", text(d.findViewById(R.id.order_detail_goods_list_view), R.id.edit_order_goods_name));
		assertEquals("12850.00", text(d, R.id.order_to_submit_price));
		assertEquals(View.VISIBLE, d.findViewById(R.id.order_to_submit_payment).getVisibility());
		assertEquals("请您在30分钟内完成支付,否则订单将自动取消", text(d, R.id.order_detail_hint));
	}

	@Test
	public void openWithoutCodeOrNetworkShowsError() {
		// The toast is checked without waiting, so an empty code is rejected while the page is
		// being created.
		open(OrderDetailActivity.class, detailIntent("", "0"));
		assertEquals("加载订单详情出现异常", lastToast());

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline, the load fails later with a network toast, and the address, delivery and
		// invoice rows stay unclickable.
		shadowOf(cm).setActiveNetworkInfo(null);
		OrderDetailActivity d = open(OrderDetailActivity.class, detailIntent(placed, "10"));
		waitFor(() -> "网络出现异常".equals(lastToast()));
		assertFalse(d.findViewById(R.id.order_detail_address_view).isClickable());
		assertFalse(d.findViewById(R.id.order_expressage_view).isClickable());
		assertFalse(d.findViewById(R.id.order_detail_invoice_view).isClickable());
	}

	@Test
	public void auctionOrderRowsPickAddressDeliveryPackingInvoiceAndRecomputeTotal() throws Exception {
		OrderDetailActivity d = openAuctionOrder();
		click(d, R.id.order_detail_invoice_view);
		// The invoice row is refused until a delivery way has been chosen.
		assertEquals("请选择配送方式！", lastToast());
		click(d, R.id.order_detail_address_view);
		// Request codes tell the pickers apart when results come back: 0 for address, 1 for
		// delivery, 2 for packing and 3 for invoice.
		assertEquals(0, startedForResult(d, AddressActivity.class).requestCode);

		pickOption(d, R.id.order_expressage_view, 1, "艺术品专业物流");
		assertEquals("艺术品专业物流", text(d, R.id.order_expressage_way));
		assertEquals("￥2400.00", text(d, R.id.order_to_submit_price)); // 3200 + 200 - deposit 1000
		pickOption(d, R.id.order_packaging_view, 2, "精品木箱");
		// Packing adds 150: 3200 + 200 + 150 - 1000 = 2550.
		assertEquals("￥2550.00", text(d, R.id.order_to_submit_price));

		click(d, R.id.order_detail_invoice_view);
		ShadowActivity.IntentForResult invoice = startedForResult(d, EditInvoice.class);
		assertEquals(3, invoice.requestCode);
		// The invoice screen is built from the exact intent the page sent, so every extra the page
		// passes reaches it.
		EditInvoice e = Robolectric.buildActivity(EditInvoice.class, invoice.intent).setup().get();
		click(e, R.id.has_invoice_view);
		type(e, R.id.taitou, "北京某某公司");
		click(e, R.id.ok);
		shadowOf(d).receiveResult(invoice.intent, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
		assertEquals("北京某某公司", text(d, R.id.order_invoice_title));
		assertEquals("￥2763.00", text(d, R.id.order_to_submit_price)); // 3550 x 1.06 - 1000

		// sent to payment, answered unpaid: opened again, it shows the invoice and the server's amount
		pickAddress(d, "王建国");
		// Submitting saves the choices and then hands over to payment; with no preset result the
		// payment answers unpaid and the page finishes.
		click(d, R.id.order_to_submit_payment);
		waitFor(d::isFinishing);
		OrderDetailActivity again = openAuctionOrder();
		assertEquals("北京某某公司", text(again, R.id.order_invoice_title));
		// The reopened page shows the amount the server stored, without the currency sign that the
		// locally recomputed total carries.
		assertEquals("2763.00", text(again, R.id.order_to_submit_price));
	}

	@Test
	public void auctionOrderCompletedThenSentToPaymentAnsweredUnpaid() throws Exception {
		OrderDetailActivity d = openAuctionOrder();
		pickAddress(d, "王小明");
		pickOption(d, R.id.order_expressage_view, 1, "顺丰速运");
		pickOption(d, R.id.order_packaging_view, 2, "普通包装");
		click(d, R.id.order_to_submit_payment);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		// The dialog and the toast both report failure, yet the page still finishes, and the
		// server keeps the chosen options on the still-unpaid order.
		assertEquals("支付失败！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("支付失败", lastToast());
		assertTrue(d.isFinishing());
		JSONObject order = order(auctionOrder());
		assertEquals("10", order.getString("OrderStatusCode"));
		assertEquals("2250.00", order.getString("PayMoney")); // 3200 + 50 + 0 - deposit 1000
		// D1 and K1 are the codes of the delivery and packing options picked above.
		assertEquals("王小明 D1 K1", order.getJSONObject("Addr").getString("Linkman") + " " + order.getString("DeliveryCode") + " "
				+ order.getString("PackingCode"));
	}

	@Test
	public void auctionOrderSubmitChecksAddressDeliveryPackingAndServerRefusal() throws Exception {
		OrderDetailActivity d = openAuctionOrder();
		// Submit checks its fields in a fixed order (address, then delivery, then packing) and
		// stops with a toast at the first one missing.
		click(d, R.id.order_to_submit_payment);
		assertEquals("请选择您的收货地址！", lastToast());
		pickAddress(d, "王建国");
		click(d, R.id.order_to_submit_payment);
		assertEquals("请选择配送方式！", lastToast());
		pickOption(d, R.id.order_expressage_view, 1, "顺丰速运");
		click(d, R.id.order_to_submit_payment);
		assertEquals("请选择包装方式！", lastToast());

		pickOption(d, R.id.order_packaging_view, 2, "普通包装");
		ShopServer.stub("/stub/pay?code=" + auctionOrder()); // paid meanwhile: the server no longer takes changes
		click(d, R.id.order_to_submit_payment);
		waitFor(() -> "订单信息修改失败！".equals(lastToast()));
		// A refused change leaves the page open.
		assertFalse(d.isFinishing());
	}

	@Test
	public void fixedPricePayAnsweredPaidShowsSuccessAndOrderCentreReloads() throws Exception {
		OrderCenterActivity center = open(OrderCenterActivity.class, new Intent(app, OrderCenterActivity.class));
		String no = order(placed).getString("OrderNo");
		tapGoods(waitForRow(center, no));
		OrderDetailActivity d = follow(center, OrderDetailActivity.class);
		waitFor(() -> d.findViewById(R.id.order_to_submit_payment).getVisibility() == View.VISIBLE);

		// Makes the next payment call answer paid.
		APPayAssistEx.setNextResultForTest(true);
		d.findViewById(R.id.order_to_submit_payment).performClick();
		ShopServer.stub("/stub/pay?code=" + placed); // the gateway's notice, before the app hears the answer
		// The page finishes after the success dialog and toast, and the centre behind it reloads
		// to show the order awaiting shipment.
		waitFor(d::isFinishing);
		assertEquals("支付成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("支付成功", lastToast());
		waitFor(() -> "待发货".equals(text(rowOf(center, no), R.id.oreder_sales_method)));
		assertEquals("20", order(placed).getString("OrderStatusCode"));
	}

	@Test
	public void confirmReceiptOfShippedOrder() throws Exception {
		String shipped = codeWithStatus("30");
		OrderDetailActivity d = open(OrderDetailActivity.class, detailIntent(shipped, "0"));
		waitFor(() -> d.findViewById(R.id.order_to_submit_cargo).getVisibility() == View.VISIBLE);
		assertEquals("待收货", text(d, R.id.order_detail_state));

		click(d, R.id.order_to_submit_cargo);
		waitFor(() -> "确认收货成功".equals(lastToast()));
		assertTrue(d.isFinishing());
		// Confirming receipt sends the orderCenter broadcast, which is what makes the centre list
		// reload.
		assertEquals("com.dravenex.zyyg.orderCenter", shadowOf(app).getBroadcastIntents().get(0).getAction());
		assertEquals("40", order(shipped).getString("OrderStatusCode"));
	}

	@Test
	public void confirmReceiptRefusedShowsFailure() throws Exception {
		String shipped = codeWithStatus("30");
		OrderDetailActivity d = open(OrderDetailActivity.class, detailIntent(shipped, "0"));
		waitFor(() -> d.findViewById(R.id.order_to_submit_cargo).getVisibility() == View.VISIBLE);
		// Confirming first through the app object means the page's own confirm is a second one for
		// the same order, and the server refuses it.
		app.receiveOrder(app.getkey(), shipped); // already confirmed elsewhere

		click(d, R.id.order_to_submit_cargo);
		waitFor(() -> "确认收货失败".equals(lastToast()));
		assertFalse(d.isFinishing());

		// Clears the recorded toasts so the next wait cannot be satisfied by the earlier failure
		// toast.
		ShadowToast.reset();
		ShopServer.stub("/stub/garble?path=ordersigning"); // the reply is no JSON: the call throws
		click(d, R.id.order_to_submit_cargo);
		waitFor(() -> "确认收货失败".equals(lastToast()));
	}

	@Test
	public void goodsImageOpensWorkOrLotAndReturnCloses() throws Exception {
		OrderDetailActivity d = open(OrderDetailActivity.class, detailIntent(placed, "0"));
		// The goods image exists only once the goods list has been filled.
		waitFor(() -> d.findViewById(R.id.edit_order_goods_image) != null);
		click(d, R.id.edit_order_goods_image);
		Intent work = shadowOf(d).getNextStartedActivity();
		assertEquals(ProductDetialActivity.class.getName(), work.getComponent().getClassName());
		// Fixed-price goods open the work page with the goods id; auction goods, below, open the
		// lot page with the lot id and its auction code.
		assertEquals("G1001", work.getStringExtra("product_id"));

		OrderDetailActivity auction = openAuctionOrder();
		click(auction, R.id.edit_order_goods_image);
		Intent lot = shadowOf(auction).getNextStartedActivity();
		assertEquals(OnLineDatial.class.getName(), lot.getComponent().getClassName());
		assertEquals("L2006", lot.getStringExtra("product_id"));
		assertEquals("T03", lot.getStringExtra("AuctionCode"));

		click(auction, R.id.order_detail_title_return);
		assertTrue(auction.isFinishing());
	}

	// ---- helpers ----

	private Intent detailIntent(String code, String type) {
		// Carries the two extras the page reads: orderCode, and orderType, which is "0" for fixed
		// price and "10" for auction.
		return new Intent(app, OrderDetailActivity.class).putExtra("orderCode", code).putExtra("orderType", type);
	}

	/** The auction order of 小品荷塘 (L2006), won by the user, opened as the order centre's auction rows open it. */
	private OrderDetailActivity openAuctionOrder() throws Exception {
		OrderDetailActivity d = open(OrderDetailActivity.class, detailIntent(auctionOrder(), "10"));
		// The state text appearing only shows that the order itself has loaded.
		waitFor(() -> "未付款".equals(text(d, R.id.order_detail_state)));
		settle(); // the delivery, packing and address options
		return d;
	}

	private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> type) {
		// Pops the next start-for-result and fails unless it targets the expected screen, so each
		// pick also checks which picker was opened.
		ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(type.getName(), r.intent.getComponent().getClassName());
		return r;
	}

	/** Taps a delivery or packing row, picks the option in the picker, confirms, and hands the result back. */
	private static void pickOption(OrderDetailActivity d, int row, int requestCode, String option) {
		click(d, row);
		ShadowActivity.IntentForResult r = startedForResult(d, Receive.class);
		// Row and request code must match: 1 for the delivery picker, 2 for the packing picker.
		assertEquals(requestCode, r.requestCode);
		Receive picker = Robolectric.buildActivity(Receive.class, r.intent).setup().get();
		tapRowWithText(picker.findViewById(R.id.receive_lv), R.id.recevie_method, option);
		click(picker, R.id.ok);
		// Hands back the picker's own result code and intent, so the page sees exactly what the
		// picker set.
		shadowOf(d).receiveResult(r.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Taps the address row and picks the consignee's address from the user's addresses. */
	private static void pickAddress(OrderDetailActivity d, String linkman) {
		click(d, R.id.order_detail_address_view);
		ShadowActivity.IntentForResult r = startedForResult(d, AddressActivity.class);
		AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, r.intent).setup().get();
		ListView list = picker.getListView();
		// The list fills asynchronously; waiting for more than one child makes sure the rows to
		// search have arrived.
		waitFor(() -> list.getChildCount() > 1);
		tapRowWithText(list, R.id.address_user_name, linkman);
		shadowOf(d).receiveResult(r.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** The stand-in's view of one of the user's orders, by order code. */
	private static JSONObject order(String code) throws Exception {
		// Queries the server afresh on every call; returns null when no order has this code.
		JSONArray orders = ShopServer.stub("/stub/state?login=13800138000").getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++)
			if (code.equals(orders.getJSONObject(i).getString("OrderCode"))) return orders.getJSONObject(i);
		return null;
	}

	private static String auctionOrder() throws Exception {
		// Returns the code of the first order whose type label marks it as an auction order.
		JSONArray orders = ShopServer.stub("/stub/state?login=13800138000").getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++)
			if ("竞价订单".equals(orders.getJSONObject(i).getString("OrderType"))) return orders.getJSONObject(i).getString("OrderCode");
		throw new AssertionError("no auction order");
	}

	private static String codeWithStatus(String status) throws Exception {
		// Returns the code of the first order in the given status, for example 30 for shipped and
		// awaiting receipt.
		JSONArray orders = ShopServer.stub("/stub/state?login=13800138000").getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++)
			if (status.equals(orders.getJSONObject(i).getString("OrderStatusCode"))) return orders.getJSONObject(i).getString("OrderCode");
		throw new AssertionError("no order with status " + status);
	}
}
