/*
 * Covers the address list. After login it loads the account's addresses and marks the default one.
 * A tap returns that address as a result, and a long press offers edit or delete through
 * AddressDialogActivity. The list reloads after NewAddressActivity saves, and a fail view reloads
 * it when tapped. For a delete, the pop-up's result is handed back with receiveResult so the list
 * can update from it, while serverAddresses reads the count the server holds.
 */
package com.dravenex.zyyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.AddressActivity;
import com.dravenex.zyyg.activity.AddressDialogActivity;
import com.dravenex.zyyg.activity.NewAddressActivity;
import com.dravenex.zyyg.entity.AddressItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import shopstub.ShopServer;

/** The address list the order form opens for a result (AddressClickListener, request 3). */
public class AddressActivityTest extends AppTestCase {

	private AddressActivity openList(int rows) {
		AddressActivity addresses = open(AddressActivity.class, new Intent(app, AddressActivity.class));
		// Callers pass the number of rows the logged-in account is expected to show.
		waitFor(() -> addresses.getListView().getAdapter().getCount() == rows);
		return addresses;
	}

	/** Long-presses the row at this position, as a finger on the list does. */
	private static void longPressRow(ListView list, int position) {
		// The listener is called directly, and then the main looper is idled so that whatever it
		// posted runs before the caller asserts.
		list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int serverAddresses() throws Exception {
		// Counts the entries in the "addresses" array of the JSON that ShopServer.stub returns for
		// this account.
		return ShopServer.stub("/stub/state?login=13800138000").getJSONArray("addresses").length();
	}

	@Test
	public void openListsTheAddressesWithTheDefaultMarked() throws Exception {
		login("13800138000", "abc12345");
		// This account has two addresses, and only row 0 carries the default mark.
		AddressActivity addresses = openList(2);
		assertEquals("王建国", text(row(addresses.getListView(), 0), R.id.address_user_name));
		assertEquals("北京市北京市东城区东直门大街1号", text(row(addresses.getListView(), 0), R.id.address_user_location));
		ImageView mark = (ImageView) row(addresses.getListView(), 0).findViewById(R.id.address_user_default);
		assertEquals(View.VISIBLE, mark.getVisibility());
		assertEquals(R.drawable.address_default, shadowOf(mark.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, row(addresses.getListView(), 1).findViewById(R.id.address_user_default).getVisibility());

		// The second login switches accounts; the property check confirms the switch before the
		// list is opened.
		login("13700137000", "s#cr@t+88"); // a new account has no address
		assertEquals("13700137000", app.getProperty("user.Mobile"));
		AddressActivity none = open(AddressActivity.class, new Intent(app, AddressActivity.class));
		waitFor(() -> none.findViewById(R.id.address_no_data).getVisibility() == View.VISIBLE);
	}

	@Test
	public void failedLoadShowsTheFailViewAndTappingItReloads() throws Exception {
		login("13800138000", "abc12345");
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		AddressActivity addresses = open(AddressActivity.class, new Intent(app, AddressActivity.class));
		waitFor(() -> addresses.findViewById(R.id.address_load_data_fail).getVisibility() == View.VISIBLE);
		// An offline load shows the fail view together with a toast.
		assertEquals("网络有点小问题！", lastToast());

		shadowOf(cm).setActiveNetworkInfo(network);
		click(addresses, R.id.address_load_data_fail);
		waitFor(() -> addresses.getListView().getAdapter().getCount() == 2);
		assertEquals(View.VISIBLE, addresses.findViewById(R.id.address_list).getVisibility());
	}

	@Test
	public void tapReturnsTheAddress() throws Exception {
		login("13800138000", "abc12345");
		AddressActivity addresses = openList(2);
		tapRow(addresses.getListView(), 1);
		assertTrue(addresses.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
		// The picked AddressItem travels back under the "address" extra.
		AddressItem picked = (AddressItem) shadowOf(addresses).getResultIntent().getSerializableExtra("address");
		assertEquals("王小明", picked.getLinkman());
	}

	@Test
	public void longPressOffersEditOrDeleteAndADeleteRemovesTheRow() throws Exception {
		login("13800138000", "abc12345");
		AddressActivity addresses = openList(2);
		longPressRow(addresses.getListView(), 1);
		IntentForResult request = shadowOf(addresses).getNextStartedActivityForResult();
		assertEquals(AddressDialogActivity.class.getName(), request.intent.getComponent().getClassName());
		// The pop-up is opened with request code 0, and the long-pressed row's item is passed as
		// "addressItemData".
		assertEquals(0, request.requestCode);
		assertEquals("王小明", ((AddressItem) request.intent.getSerializableExtra("addressItemData")).getLinkman());

		AddressDialogActivity dialog = open(AddressDialogActivity.class, request.intent);
		click(dialog, R.id.address_dialog_delete);
		waitFor(dialog::isFinishing);
		// After the pop-up's result is delivered, the list drops the deleted row. The server count
		// of one confirms the delete happened there too.
		shadowOf(addresses).receiveResult(request.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
		assertEquals(1, addresses.getListView().getAdapter().getCount());
		assertEquals("王建国", text(row(addresses.getListView(), 0), R.id.address_user_name));
		assertEquals(1, serverAddresses());
	}

	@Test
	public void addOpensTheFormWhoseSaveReloadsTheListAndReturnLeaves() throws Exception {
		login("13800138000", "abc12345");
		AddressActivity addresses = openList(2);
		click(addresses, R.id.address_add_Location);
		NewAddressActivity form = follow(addresses, NewAddressActivity.class);
		// The region comes back from the picker under the extra "addressItemDate", with all three
		// levels of code and name filled in.
		AddressItem region = new AddressItem(); // as the region picker returns it
		region.setProvinceCode("440000");
		region.setProvinceName("广东省");
		region.setCityCode("440100");
		region.setCityName("广州市");
		region.setAreaCode("440106");
		region.setAreaName("天河区");
		click(form, R.id.address_select_region);
		IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("addressItemDate", region));
		type(form, R.id.address_add_userName, "王大力");
		type(form, R.id.address_add_userPhone, "13512345678");
		type(form, R.id.address_add_location_detail, "天河路1号");
		click(form, R.id.address_new);
		// the form's addaddress broadcast reloads the list
		waitFor(() -> addresses.getListView().getAdapter().getCount() == 3);
		assertEquals("王大力", text(row(addresses.getListView(), 2), R.id.address_user_name));

		click(addresses, R.id.address_title_return);
		assertTrue(addresses.isFinishing());
		// Leaving by the return button gives -100 instead of a picked address.
		assertEquals(-100, shadowOf(addresses).getResultCode());
	}
}
