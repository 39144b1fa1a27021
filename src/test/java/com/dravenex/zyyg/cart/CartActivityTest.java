/*
 * Exercises the cart tab against the ShopServer stub. Tests log in through AppTestCase, open
 * CartActivity and wait until its first asynchronous load has shown either the checkout bar or the
 * empty view. They then drive clicks and compare the list, bars, toasts and dialogs with the cart
 * the stub holds on the server side. Server state carries across the steps of a test, so adding or
 * deleting through the app changes what later loads and serverCart return. Network loss is
 * simulated by clearing the shadow ConnectivityManager's active network, and a dropped session by
 * ShopServer.reset.
 */
package com.dravenex.zyyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.CartActivity;
import com.dravenex.zyyg.activity.EditOrderActivity;
import com.dravenex.zyyg.activity.LoginActivity;
import com.dravenex.zyyg.activity.NPjCategoryActivity;
import com.dravenex.zyyg.activity.ProductDetialActivity;
import com.dravenex.zyyg.entity.CartItem;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import shopstub.ShopServer;

/** The cart tab (HomeActivity's CART_ACTIVITY tab): list, select, edit/delete, check out. */
public class CartActivityTest extends AppTestCase {

	/** The cart as the Home tab starts it, once its first load has shown. */
	private CartActivity openCart() {
		CartActivity cart = open(CartActivity.class, new Intent(app, CartActivity.class));
		// Waiting on either view covers both outcomes of the first load: a non-empty cart shows
		// cart_below and an empty one shows cart_no_data. Waiting on only one of them would never
		// be met in the other case.
		waitFor(() -> cart.findViewById(R.id.cart_below).getVisibility() == View.VISIBLE
				|| cart.findViewById(R.id.cart_no_data).getVisibility() == View.VISIBLE);
		return cart;
	}

	/**
	 * Reads the cart the stub holds for the first test account, so assertions can check the server
	 * side rather than the list on screen.
	 */
	static JSONArray serverCart() throws Exception {
		return ShopServer.stub("/stub/state?login=13800138000").getJSONArray("cart");
	}

	@Test
	public void loggedOutOffersLoginAndBrowsingAndLoginBroadcastLoads() throws Exception {
		CartActivity cart = open(CartActivity.class, new Intent(app, CartActivity.class));
		assertEquals(View.VISIBLE, cart.findViewById(R.id.no_login).getVisibility());
		click(cart, R.id.login);
		follow(cart, LoginActivity.class);
		click(cart, R.id.shopping);
		Intent browse = shadowOf(cart).getNextStartedActivity();
		assertEquals(NPjCategoryActivity.class.getName(), browse.getComponent().getClassName());
		assertEquals("MainActivity", browse.getStringExtra("activity_name"));

		login("13800138000", "abc12345");
		// The reload is triggered by sending the login broadcast action by hand. The first
		// account's cart has one item, so a count of 1 shows the load arrived.
		cart.sendBroadcast(new Intent("com.dravenex.zyyg.login"));
		waitFor(() -> cart.getListView().getAdapter().getCount() == 1);
		assertEquals(View.GONE, cart.findViewById(R.id.no_login).getVisibility());
	}

	@Test
	public void openAndPullDownListTheCartAndEmptyCartShowsNoData() throws Exception {
		login("13800138000", "abc12345");
		CartActivity cart = openCart();
		// The first account's seeded cart holds one work, G1003, priced at 5200.00.
		assertEquals("行书兰亭序节临", text(row(cart.getListView(), 0), R.id.cart_item_goods_name));
		assertEquals("王墨林", text(row(cart.getListView(), 0), R.id.cart_author_name));
		assertEquals("5200.00", text(row(cart.getListView(), 0), R.id.cart_item_goods_price));

		app.addCart(app.getkey(), "G1001");
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) cart.findViewById(R.id.refresh_root);
		// SwipeRefreshLayout has no getter for its refresh listener, so reflection reads the
		// private mListener and calls onRefresh, which is the same path a pull-down takes.
		// Renaming that field in the support library breaks this test.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
		// Two rows confirm the refresh refetched from the server after G1001 was added there.
		waitFor(() -> cart.getListView().getAdapter().getCount() == 2);

		// The second account has an empty cart, so openCart returns once cart_no_data shows.
		login("13900139000", "xyz12345");
		CartActivity empty = openCart();
		assertEquals(View.VISIBLE, empty.findViewById(R.id.cart_no_data).getVisibility());
		assertEquals(View.GONE, empty.findViewById(R.id.cart_below).getVisibility());
	}

	@Test
	public void tickingItemsAndSelectAllUpdateTheTotal() throws Exception {
		login("13800138000", "abc12345");
		// Adding G1001 before opening makes the first load show two rows.
		app.addCart(app.getkey(), "G1001");
		CartActivity cart = openCart();
		assertEquals(2, cart.getListView().getAdapter().getCount());

		// Ticking only row 0 counts just its 5200.00, and the checkout label shows the number of
		// ticked rows in brackets.
		row(cart.getListView(), 0).findViewById(R.id.cart_item_checkBox).performClick();
		assertEquals("¥5200.00", text(cart, R.id.cart_price_count));
		assertEquals("去结算 (1)", text(cart, R.id.cart_to_submit));
		assertFalse(((CheckBox) cart.findViewById(R.id.cart_all_checkBox)).isChecked());

		// Select-all ticks every row: 5200.00 plus the other work's 12800.00 gives 18000.00, and
		// the label's count becomes 2.
		click(cart, R.id.cart_all_checkBox);
		assertEquals("¥18000.00", text(cart, R.id.cart_price_count));
		assertEquals("去结算 (2)", text(cart, R.id.cart_to_submit));
		assertTrue(((CheckBox) row(cart.getListView(), 1).findViewById(R.id.cart_item_checkBox)).isChecked());
	}

	@Test
	public void editModeDeletesTheTickedItems() throws Exception {
		login("13800138000", "abc12345");
		CartActivity cart = openCart();
		// The delete button swaps the bottom bars, and cart_below_delete replaces cart_below until
		// cancel restores it.
		click(cart, R.id.cart_delete_button);
		assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_below_delete).getVisibility());
		assertEquals(View.GONE, cart.findViewById(R.id.cart_below).getVisibility());
		click(cart, R.id.cart_cancel_button);
		assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_below).getVisibility());

		click(cart, R.id.cart_delete_button);
		// With nothing ticked, the delete is refused with a toast.
		click(cart, R.id.cart_to_delete);
		assertEquals("请选中需要删除的艺术品", lastToast());
		click(cart, R.id.cart_all_delete);
		click(cart, R.id.cart_to_delete);
		// Deletion is asynchronous, so the test waits for the success toast before checking that
		// the stub's cart is empty.
		waitFor(() -> "删除成功！".equals(lastToast()));
		assertEquals(0, serverCart().length());
		// the last item gone, the login broadcast reloads the cart: it is empty now
		waitFor(() -> cart.findViewById(R.id.cart_no_data).getVisibility() == View.VISIBLE);
	}

	@Test
	public void refusedDeleteOffersRetry() throws Exception {
		login("13800138000", "abc12345");
		CartActivity cart = openCart();
		click(cart, R.id.cart_delete_button);
		click(cart, R.id.cart_all_delete);
		// Resetting after entering edit mode means the delete request reaches a server that no
		// longer has the session.
		ShopServer.reset(); // the session ends: the server refuses the delete
		click(cart, R.id.cart_to_delete);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络出现异常", shadowOf(dialog).getMessage().toString());
		assertEquals("重试", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// The refused delete leaves the one item on the server.
		assertEquals(1, serverCart().length());
	}

	@Test
	public void checkoutOpensTheOrderFormWithTheTickedItems() throws Exception {
		login("13800138000", "abc12345");
		CartActivity cart = openCart();
		// Select-all is needed first, because submitting with nothing ticked only toasts, as the
		// next test shows.
		click(cart, R.id.cart_all_checkBox);
		click(cart, R.id.cart_to_submit);
		// The step before opening the order form is asynchronous, so the test peeks without
		// consuming the started intent and only then takes it.
		waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
		Intent next = shadowOf(cart).getNextStartedActivity();
		assertEquals(EditOrderActivity.class.getName(), next.getComponent().getClassName());
		// goodsList carries the ticked CartItem objects as a serializable list, and row 0 is the
		// seeded G1003.
		List<?> goods = (List<?>) next.getSerializableExtra("goodsList");
		assertEquals("G1003", ((CartItem) goods.get(0)).getProductId());
	}

	@Test
	public void checkoutChecksNetworkLoginSelectionAndTheServer() throws Exception {
		login("13800138000", "abc12345");
		CartActivity cart = openCart();
		// Each step removes the cause of the previous message before provoking the next one:
		// nothing ticked, then no network, then the server's refusal, then logout.
		click(cart, R.id.cart_to_submit);
		assertEquals("亲，您还没有选择艺术品！", lastToast());

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The original NetworkInfo is kept so connectivity can be restored, because the later
		// steps need the server.
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		click(cart, R.id.cart_to_submit);
		assertEquals("网络出现异常", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("返回重试", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		shadowOf(cm).setActiveNetworkInfo(network);

		click(cart, R.id.cart_all_checkBox);
		ShopServer.reset(); // the session ends: the server's refusal is shown
		click(cart, R.id.cart_to_submit);
		waitFor(() -> "请先登录".equals(lastToast()));
		// After the server's refusal no activity is started; peek is used so that nothing is
		// consumed.
		assertTrue(shadowOf(cart).peekNextStartedActivity() == null);

		app.Logout();
		// After logout the submit is refused with a toast and the no_login panel shows again.
		click(cart, R.id.cart_to_submit);
		assertEquals("您还没有登录！", lastToast());
		assertEquals(View.VISIBLE, cart.findViewById(R.id.no_login).getVisibility());
	}

	@Test
	public void tapOpensTheWorkAndReturnAndBackLeave() throws Exception {
		login("13800138000", "abc12345");
		CartActivity cart = openCart();
		// Both the image and the row body open the work's detail page; the image carries the
		// product id G1003.
		row(cart.getListView(), 0).findViewById(R.id.cart_item_image).performClick();
		Intent detail = shadowOf(cart).getNextStartedActivity();
		assertEquals(ProductDetialActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("G1003", detail.getStringExtra("product_id"));
		row(cart.getListView(), 0).findViewById(R.id.cart_click_item).performClick();
		assertEquals(ProductDetialActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());

		// as a tab, Back asks for a second press before leaving the app
		assertTrue(cart.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// The first Back press only toasts and returns true, so the activity keeps running.
		assertEquals("再按一次退出程序", lastToast());
		assertFalse(cart.isFinishing());

		// opened from a work's page, the return bar shows and closes the cart
		Intent fromDetail = new Intent(app, CartActivity.class).putExtra("type", "productDetial").putExtra("cartReturn", "cartReturn");
		// With these two extras the cart shows the return bar, and clicking it finishes the cart.
		CartActivity pushed = open(CartActivity.class, fromDetail);
		assertEquals(View.VISIBLE, pushed.findViewById(R.id.cart_title_return).getVisibility());
		click(pushed, R.id.cart_title_return);
		assertTrue(pushed.isFinishing());
	}

	@Test
	public void offlineLoadShowsTheFailView() throws Exception {
		login("13800138000", "abc12345");
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Connectivity is cut before opening, so the first load fails: the fail view shows, a
		// toast explains, and the list stays empty.
		shadowOf(cm).setActiveNetworkInfo(null);
		CartActivity cart = open(CartActivity.class, new Intent(app, CartActivity.class));
		waitFor(() -> cart.findViewById(R.id.cart_load_data_fail).getVisibility() == View.VISIBLE);
		assertEquals("网络出现异常", lastToast());
		assertEquals(0, cart.getListView().getAdapter().getCount());
	}

	@Test
	public void offlinePullDownInEditModeKeepsTheDeleteBarWorking() throws Exception {
		login("13800138000", "abc12345");
		CartActivity cart = openCart();
		click(cart, R.id.cart_delete_button);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Going offline in edit mode and then refreshing brings up the fail view. The test checks
		// that select-all and cancel still respond and that cancel restores cart_below.
		shadowOf(cm).setActiveNetworkInfo(null);
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(cart.findViewById(R.id.refresh_root))).onRefresh();
		waitFor(() -> cart.findViewById(R.id.cart_load_data_fail).getVisibility() == View.VISIBLE);
		click(cart, R.id.cart_all_delete);
		click(cart, R.id.cart_cancel_button);
		assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_below).getVisibility());
	}
}
