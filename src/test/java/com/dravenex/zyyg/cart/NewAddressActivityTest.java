/*
 * Fills the address form through the UI and checks both what it shows and what the ShopServer stub
 * stores. pickRegion performs the full round trip to the region picker: it checks the form started
 * AddressRegionListActivity with request 0, taps three rows there, and returns the picker's result
 * with receiveResult. Saving is asynchronous, so tests wait for the form to finish before reading
 * the server's address list. That list starts with two entries for the first test account.
 */
package com.dravenex.zyyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ListView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.AddressRegionListActivity;
import com.dravenex.zyyg.activity.NewAddressActivity;
import com.dravenex.zyyg.entity.AddressItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import shopstub.ShopServer;

/** The address form: new from AddressNewClickListener, {addressData, add_type=update} from the edit pop-up. */
public class NewAddressActivityTest extends AppTestCase {

	/** Picks province, city and district in the region screen the form starts, and hands its result back. */
	private static void pickRegion(NewAddressActivity form, int province, int city, int district) {
		click(form, R.id.address_select_region);
		// This call consumes the recorded start, so each pickRegion call needs its own click.
		IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(AddressRegionListActivity.class.getName(), request.intent.getComponent().getClassName());
		assertEquals(0, request.requestCode);
		AddressRegionListActivity regions = open(AddressRegionListActivity.class, request.intent);
		tapRow((ListView) regions.findViewById(R.id.address_province_list), province);
		tapRow((ListView) regions.findViewById(R.id.address_city_list), city);
		tapRow((ListView) regions.findViewById(R.id.address_district_list), district);
		// Passing the picker's own result code and intent hands the form exactly what the picker
		// set.
		shadowOf(form).receiveResult(request.intent, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
	}

	private static JSONArray serverAddresses() {
		// Wraps the stub call's checked exceptions in an AssertionError, so the method can be used
		// inside expressions without a throws clause.
		try {
			return ShopServer.stub("/stub/state?login=13800138000").getJSONArray("addresses");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void newAddressIsSavedWithThePickedRegion() throws Exception {
		login("13800138000", "abc12345");
		NewAddressActivity form = open(NewAddressActivity.class, new Intent(app, NewAddressActivity.class));
		// The phone field must use the phone input type.
		assertEquals(InputType.TYPE_CLASS_PHONE, ((EditText) form.findViewById(R.id.address_add_userPhone)).getInputType());
		type(form, R.id.address_add_userName, "王大力");
		type(form, R.id.address_add_userPhone, "13512345678");
		pickRegion(form, 2, 0, 1); // 浙江省 杭州市 西湖区
		// The three chosen names are joined into the region view without separators.
		assertEquals("浙江省杭州市西湖区", text(form, R.id.new_address_view));
		type(form, R.id.address_add_location_detail, "西湖路8号");
		click(form, R.id.address_new);
		waitFor(form::isFinishing);
		assertEquals("地址添加成功！", lastToast());
		// Saving also sends a broadcast, and the most recent one must carry the addaddress action.
		assertEquals("com.dravenex.zyyg.addaddress", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());

		// Index 2 is the new entry, after the account's two existing addresses.
		JSONObject added = serverAddresses().getJSONObject(2);
		assertEquals("王大力", added.getString("Linkman"));
		assertEquals("13512345678", added.getString("Mobile"));
		assertEquals("330106", added.getString("AreaCode"));
		assertEquals("西湖区", added.getString("AreaName"));
		assertEquals("西湖路8号", added.getString("Address"));
	}

	@Test
	public void editSavesTheChangedAddress() throws Exception {
		login("13800138000", "abc12345");
		AddressItem address = (AddressItem) app.getOrderBasicInfoList().getAddressList().get(1);
		// Editing starts from an address the app already holds, passed as addressData with
		// add_type=update, so the form opens prefilled.
		Intent intent = new Intent(app, NewAddressActivity.class).putExtra("addressData", address).putExtra("add_type", "update");
		NewAddressActivity form = open(NewAddressActivity.class, intent);
		assertEquals("王小明", text(form, R.id.address_add_userName));
		assertEquals("上海市上海市浦东新区", text(form, R.id.new_address_view));
		type(form, R.id.address_add_location_detail, "世纪大道200号");
		click(form, R.id.address_new);
		waitFor(form::isFinishing);
		assertEquals("地址修改成功！", lastToast());
		// The update replaces the second address in place, so the count stays at 2.
		assertEquals(2, serverAddresses().length());
		assertEquals("世纪大道200号", serverAddresses().getJSONObject(1).getString("Address"));
	}

	@Test
	public void formChecksNamePhoneRegionDetailAndPhoneFormat() throws Exception {
		login("13800138000", "abc12345");
		NewAddressActivity form = open(NewAddressActivity.class, new Intent(app, NewAddressActivity.class));
		// Each click exposes the next missing field in turn: name, phone, region, then detail. The
		// phone's format is reported only once all fields are filled, so 1234567 gets through
		// until then.
		click(form, R.id.address_new);
		assertEquals("用户名不能为空！", lastToast());
		type(form, R.id.address_add_userName, "王大力");
		click(form, R.id.address_new);
		assertEquals("手机号不能为空！", lastToast());
		type(form, R.id.address_add_userPhone, "1234567");
		click(form, R.id.address_new);
		assertEquals("地区不能为空！", lastToast());
		pickRegion(form, 0, 0, 0);
		click(form, R.id.address_new);
		assertEquals("地址详情不能为空！", lastToast());
		type(form, R.id.address_add_location_detail, "东直门大街2号");
		click(form, R.id.address_new);
		assertEquals("手机号格式不正确！", lastToast());

		// the region picker left with -100 clears the region again
		click(form, R.id.address_select_region);
		IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
		// A result code of -100, the picker's cancel, makes the form clear its region, so the
		// region check fails again even with a valid phone.
		shadowOf(form).receiveResult(request.intent, -100, new Intent());
		assertEquals("", text(form, R.id.new_address_view));
		type(form, R.id.address_add_userPhone, "13512345678");
		click(form, R.id.address_new);
		assertEquals("地区不能为空！", lastToast());
		// None of the refused attempts reached the server, which still holds the original two
		// addresses.
		assertEquals(2, serverAddresses().length());
	}

	@Test
	public void failedSaveSaysSoAndReturnLeaves() throws Exception {
		login("13800138000", "abc12345");
		NewAddressActivity form = open(NewAddressActivity.class, new Intent(app, NewAddressActivity.class));
		type(form, R.id.address_add_userName, "王大力");
		type(form, R.id.address_add_userPhone, "13512345678");
		pickRegion(form, 0, 0, 0);
		type(form, R.id.address_add_location_detail, "东直门大街2号");
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		// Offline, the save toasts the network error and the form stays open.
		click(form, R.id.address_new);
		waitFor(() -> "网络出现异常".equals(lastToast()));
		assertFalse(form.isFinishing());

		// The title's return view closes the form without saving.
		click(form, R.id.address_new_title_return);
		assertTrue(form.isFinishing());
	}
}
