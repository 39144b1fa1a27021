/*
 * Tests the area picker through its host profile screen. UpdateInformation.selectedAddress is
 * static, so setup resets it before each test to keep one test's pick from reaching the next. The
 * profile is built with a controller so the test can stop it while the picker is in front and
 * bring it back afterwards, as the activity stack would. Results are read both from the profile's
 * shown area and from the server state that ShopServer's state stub returns.
 */
package com.dravenex.zyyg.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.UpdateAddress;
import com.dravenex.zyyg.activity.UpdateInformation;
import com.dravenex.zyyg.entity.AddressItem;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopstub.ShopServer;

/** The profile's area picker (UpdateAddress), opened from UpdateInformation's address row. */
public class UpdateAddressTest extends PersonalTestCase {
	private ActivityController<UpdateInformation> profile;

	@Before
	public void openPickerFromProfile() throws Exception {
		UpdateInformation.selectedAddress = new AddressItem(); // a fresh process: no area picked yet
		login(USER, PW);
		profile = Robolectric.buildActivity(UpdateInformation.class, new Intent(app, UpdateInformation.class)).setup();
	}

	private UpdateAddress openPicker() {
		click(profile.get(), R.id.layout_update_address);
		// Puts the profile in the stopped state it would have behind the picker;
		// restart().start().resume() later brings it back.
		profile.pause().stop();
		return follow(profile.get(), UpdateAddress.class);
	}

	/** Taps the row of the shown list that reads this name. */
	private static void tap(UpdateAddress picker, int listId, String name) {
		tapRowWithText(picker.findViewById(listId), R.id.address_region_name, name);
	}

	@Test
	public void provinceCityDistrictPickedIsShownAndSaved() throws Exception {
		UpdateAddress picker = openPicker();
		tap(picker, R.id.address_province_list, "浙江省");
		assertEquals("浙江省", text(picker, R.id.address_select_wire_text));
		tap(picker, R.id.address_city_list, "杭州市");
		assertEquals("浙江省杭州市", text(picker, R.id.address_select_wire_text));
		tap(picker, R.id.address_district_list, "西湖区");
		// Tapping the district ends the choice and closes the picker, with no confirm step.
		assertTrue(picker.isFinishing());

		// The shown area name is only checked once the profile has returned to the front.
		profile.restart().start().resume();
		assertEquals("浙江省杭州市西湖区", text(profile.get(), R.id.show_update_address));
		click(profile.get(), R.id.update_save);
		waitFor(profile.get()::isFinishing);
		JSONObject saved = ShopServer.stub("/stub/state?login=" + USER).getJSONObject("info");
		assertEquals("330000", saved.getString("ProvideCode"));
		assertEquals("330100", saved.getString("CityCode"));
		assertEquals("330106", saved.getString("AeraCode"));
		// The district code is also stored in the app's properties, not only on the server.
		assertEquals("330106", app.getProperty("user.AeraCode"));
	}

	@Test
	public void cancelDropsThePartialPick() {
		UpdateAddress picker = openPicker();
		tap(picker, R.id.address_province_list, "浙江省");
		click(picker, R.id.address_region_title_return);
		assertTrue(picker.isFinishing());
		// Cancelling must leave the shared AddressItem untouched, so its province code is still
		// null.
		assertNull(UpdateInformation.selectedAddress.getProvinceCode());
		profile.restart().start().resume();
		// After a cancel, the profile keeps showing the seeded account's stored area.
		assertEquals("北京市市辖区东城区", text(profile.get(), R.id.show_update_address));
	}
}
