/*
 * Drives the order form against the ShopServer stub. Each picker the form launches for a result is
 * started here by hand, used, and its result fed back with receiveResult, since Robolectric does
 * not run that round trip itself. The form loads the default address asynchronously, so loadedForm
 * waits for the address view before a test begins. Delivery, packing and invoice choices each
 * change the total on the submit bar. Submit creates an order on the stub, empties the cart there
 * and opens OrderDetailActivity.
 */
package com.dravenex.zyyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.AddressActivity;
import com.dravenex.zyyg.activity.EditInvoice;
import com.dravenex.zyyg.activity.EditOrderActivity;
import com.dravenex.zyyg.activity.LoginActivity;
import com.dravenex.zyyg.activity.OrderDetailActivity;
import com.dravenex.zyyg.activity.Receive;
import com.dravenex.zyyg.entity.OrderDetail;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import shopstub.ShopServer;

/** The order form CartHandler opens with the ticked cart items: address, delivery, packing, invoice, submit. */
public class EditOrderActivityTest extends AppTestCase {

	/** The form as CartHandler starts it after the check: {goodsList = the ticked items} (all of the cart). */
	private EditOrderActivity openForm() throws Exception {
		Intent intent = new Intent(app, EditOrderActivity.class);
		// The list is copied into an ArrayList because the extra must be Serializable. It holds
		// every cart item, as if all rows were ticked.
		intent.putExtra("goodsList", (Serializable) new ArrayList<Object>(app.getCartList().getItems()));
		return open(EditOrderActivity.class, intent);
	}

	private EditOrderActivity loadedForm() throws Exception {
		login("13800138000", "abc12345");
		EditOrderActivity order = openForm();
		// The address view becoming visible marks the end of the form's initial load.
		waitFor(() -> order.findViewById(R.id.edit_order_user_address).getVisibility() == View.VISIBLE);
		return order;
	}

	/** Taps the row of the screen the form started for a result, confirms, and hands its result back. */
	private static <T extends Activity> T pick(Activity from, int button, int expectedRequest, Class<T> type) {
		click(from, button);
		// Checks that the click started the expected screen with the expected request code. It
		// then builds that screen from the same intent with setup(), which brings it to the
		// resumed state so its views can be driven.
		IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(type.getName(), request.intent.getComponent().getClassName());
		assertEquals(expectedRequest, request.requestCode);
		return Robolectric.buildActivity(type, request.intent).setup().get();
	}

	private static void back(Activity from, Activity picker) {
		// Delivers the picker's result code and data to the form's onActivityResult. The picker
		// must already have set its result, otherwise the form receives the default
		// RESULT_CANCELED with no data.
		shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	private static void choose(EditOrderActivity order, int button, int request, int row) {
		// Delivery (request 1) and packing (request 0) share the Receive screen: the row chooses
		// the option and ok sets the result.
		Receive receive = pick(order, button, request, Receive.class);
		tapRow((ListView) receive.findViewById(R.id.receive_lv), row);
		click(receive, R.id.ok);
		back(order, receive);
	}

	private static void invoice(EditOrderActivity order, String title) {
		EditInvoice invoice = pick(order, R.id.edit_order_invoice_setting_button, 2, EditInvoice.class);
		// A null title chooses no invoice; any other value chooses with-invoice and types that
		// title.
		click(invoice, title == null ? R.id.no_invoice_view : R.id.has_invoice_view);
		if (title != null) {
			type(invoice, R.id.taitou, title);
		}
		click(invoice, R.id.ok);
		back(order, invoice);
	}

	@Test
	public void openListsTheGoodsTheirTotalAndTheDefaultAddress() throws Exception {
		EditOrderActivity order = loadedForm();
		View goods = ((ViewGroup) order.findViewById(R.id.edit_order_goods_list_view)).getChildAt(0);
		assertEquals("行书兰亭序节临", text(goods, R.id.edit_order_goods_name));
		assertEquals("G1003", text(goods, R.id.edit_order_goods_no));
		// With no delivery or packing chosen, the total equals the single work's 5200.00.
		assertEquals("￥5200.00", text(order, R.id.edit_order_to_submit_price));
		assertEquals("王建国", text(order, R.id.address_user_name));
		assertEquals("13800138000", text(order, R.id.address_user_phone));
		assertEquals("北京市北京市东城区东直门大街1号", text(order, R.id.address_user_location));
	}

	@Test
	public void addressAreaPicksAnotherAddress() throws Exception {
		EditOrderActivity order = loadedForm();
		AddressActivity addresses = pick(order, R.id.edit_order_address_view, 3, AddressActivity.class);
		waitFor(() -> addresses.getListView().getAdapter().getCount() == 2);
		tapRow(addresses.getListView(), 1);
		back(order, addresses);
		assertEquals("王小明", text(order, R.id.address_user_name));
		assertEquals("上海市上海市浦东新区世纪大道100号", text(order, R.id.address_user_location));
	}

	@Test
	public void deliveryAndPackingChoicesRecomputeTheTotal() throws Exception {
		EditOrderActivity order = loadedForm();
		choose(order, R.id.edit_order_expressage_setting_button, 1, 0);
		assertEquals("顺丰速运", text(order, R.id.edit_order_expressage_way));
		// The expected totals trace the prices: delivery row 0 adds 50.00 to 5200.00 for 5250.00,
		// and packing row 1 adds 150.00 for 5400.00.
		assertEquals("￥5250.00", text(order, R.id.edit_order_to_submit_price));
		choose(order, R.id.edit_order_goods_setting_button, 0, 1);
		assertEquals("精品木箱", text(order, R.id.edit_order_goods_way));
		assertEquals("￥5400.00", text(order, R.id.edit_order_to_submit_price));
	}

	@Test
	public void invoiceNeedsDeliveryAndPackingAndAddsTheRate() throws Exception {
		EditOrderActivity order = loadedForm();
		// The invoice button refuses until both delivery and packing are chosen, and it toasts
		// whichever is missing first.
		click(order, R.id.edit_order_invoice_setting_button);
		assertEquals("请选择配送方式！", lastToast());
		choose(order, R.id.edit_order_expressage_setting_button, 1, 0);
		click(order, R.id.edit_order_invoice_setting_button);
		assertEquals("请选择包装方式！", lastToast());
		choose(order, R.id.edit_order_goods_setting_button, 0, 1);

		invoice(order, "北京某公司");
		assertEquals("普通发票", text(order, R.id.invoice_title));
		assertEquals("北京某公司", text(order, R.id.edit_order_invoice_title));
		// With a title, the expected figures fit a 6% rate on the subtotal: 5400.00 × 1.06 =
		// 5724.00.
		assertEquals("￥5724.00", text(order, R.id.edit_order_to_submit_price));
		choose(order, R.id.edit_order_expressage_setting_button, 1, 1);
		// The total is recomputed with the rate still applied. Delivery row 1 makes the subtotal
		// 5200 + 200 + 150 = 5550.00, and 5550.00 × 1.06 = 5883.00. Packing row 0 then adds
		// nothing, which gives 5400.00 × 1.06 = 5724.00 again.
		assertEquals("￥5883.00", text(order, R.id.edit_order_to_submit_price));
		choose(order, R.id.edit_order_goods_setting_button, 0, 0);
		assertEquals("￥5724.00", text(order, R.id.edit_order_to_submit_price));
		invoice(order, null);
		assertEquals("不开具发票", text(order, R.id.invoice_title));
		// Dropping the invoice hides its detail view and removes the rate, leaving 5400.00.
		assertEquals(View.GONE, order.findViewById(R.id.order_invoice_view).getVisibility());
		assertEquals("￥5400.00", text(order, R.id.edit_order_to_submit_price));
	}

	@Test
	public void paymentRowOffersOnlyOneMethod() throws Exception {
		EditOrderActivity order = loadedForm();
		click(order, R.id.edit_order_payment_setting_button);
		// The payment row only toasts this message.
		assertEquals("后续开通更多支付功能！", lastToast());
	}

	@Test
	public void submitCreatesTheOrderFromTheTickedItems() throws Exception {
		EditOrderActivity order = loadedForm();
		choose(order, R.id.edit_order_expressage_setting_button, 1, 0);
		choose(order, R.id.edit_order_goods_setting_button, 0, 1);
		invoice(order, "北京某公司");
		click(order, R.id.edit_order_to_submit);
		// Submit finishes the form asynchronously, and waiting on isFinishing ensures the detail
		// intent and the toast are in place.
		waitFor(order::isFinishing);
		Intent detail = shadowOf(order).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("0", detail.getStringExtra("orderType"));
		assertEquals("订单提交成功！", lastToast());

		// After submit, the stub's cart is empty and the new order is found by the orderCode extra
		// passed to the detail page.
		JSONObject state = ShopServer.stub("/stub/state?login=13800138000");
		assertEquals(0, state.getJSONArray("cart").length());
		JSONArray orders = state.getJSONArray("orders");
		JSONObject created = null;
		for (int i = 0; i < orders.length(); i++) {
			if (orders.getJSONObject(i).getString("OrderCode").equals(detail.getStringExtra("orderCode"))) {
				created = orders.getJSONObject(i);
			}
		}
		// If no order matched, created is still null and this line throws.
		assertEquals("G1003", created.getJSONArray("Goods").getJSONObject(0).getString("Code"));
		OrderDetail held = app.getOrderDetail(created.getString("OrderCode"));
		assertEquals("王建国", held.getAddr().getConsignee());
		// The order detail the app holds echoes the choices made above: delivery row 0 is D1,
		// packing row 1 is K2, and the title is the typed one.
		assertEquals("D1", held.getDelivery().getCode());
		assertEquals("K2", held.getPacking().getCode());
		assertEquals("北京某公司", held.getInvoice().getTitle());
		// PayMoney matches the invoiced total of 5724.00 that the form showed.
		assertEquals("5724.00", created.getString("PayMoney"));
	}

	@Test
	public void submitChecksLoginAddressDeliveryAndPacking() throws Exception {
		EditOrderActivity order = loadedForm();
		// Submit's toasts follow the order the test provokes them: delivery first, then packing,
		// then login, then address.
		click(order, R.id.edit_order_to_submit);
		assertEquals("请选择配送方式！", lastToast());
		choose(order, R.id.edit_order_expressage_setting_button, 1, 0);
		click(order, R.id.edit_order_to_submit);
		assertEquals("请选择包装方式！", lastToast());

		app.Logout();
		// After logout, submit toasts and starts LoginActivity.
		click(order, R.id.edit_order_to_submit);
		assertEquals("请您先登录！", lastToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

		login("13700137000", "secret88"); // a new account has no address yet
		EditOrderActivity noAddress = openForm();
		// With no address to load, waiting until the latest dialog stops showing marks the end of
		// the load, after which the add-address view shows.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, noAddress.findViewById(R.id.edit_order_user_address_add).getVisibility());
		click(noAddress, R.id.edit_order_to_submit);
		assertEquals("地址不能为空！", lastToast());
	}

	@Test
	public void submitOfflineOrRefusedSaysWhy() throws Exception {
		EditOrderActivity order = loadedForm();
		choose(order, R.id.edit_order_expressage_setting_button, 1, 0);
		choose(order, R.id.edit_order_goods_setting_button, 0, 0);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		click(order, R.id.edit_order_to_submit);
		// Offline, the submit toasts 网络异常 straight after the click.
		assertEquals("网络异常", lastToast());
		shadowOf(cm).setActiveNetworkInfo(network);

		// The order count is taken before the refused submit, to prove that no order is added.
		int orders = ShopServer.stub("/stub/state?login=13800138000").getJSONArray("orders").length();
		app.deleteCart("G1003"); // meanwhile the work left the cart
		click(order, R.id.edit_order_to_submit);
		// The server refuses because the work has left its cart, and the form stays open.
		waitFor(() -> "购物车中没有该艺术品".equals(lastToast()));
		assertTrue(!order.isFinishing());
		assertEquals(orders, ShopServer.stub("/stub/state?login=13800138000").getJSONArray("orders").length());
	}

	@Test
	public void failedLoadOffersRetryOrLeaveAndBlocksTheChoices() throws Exception {
		login("13800138000", "abc12345");
		Intent intent = new Intent(app, EditOrderActivity.class);
		intent.putExtra("goodsList", (Serializable) new ArrayList<Object>(app.getCartList().getItems()));
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Cutting the network before opening makes the initial load fail into a retry dialog.
		shadowOf(cm).setActiveNetworkInfo(null);
		EditOrderActivity order = open(EditOrderActivity.class, intent);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络出现异常", shadowOf(dialog).getMessage().toString());
		assertEquals("重试", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		click(order, R.id.edit_order_expressage_setting_button);
		// While the load has failed, choices are blocked with this toast.
		assertEquals("数据出错，请重新加载", lastToast());
		// The negative button closes the form, which happens asynchronously, hence the wait.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(order::isFinishing);
	}
}
