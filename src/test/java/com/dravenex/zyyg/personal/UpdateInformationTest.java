/*
 * Tests the profile editor as opened from the personal centre. Each test resets the static
 * selectedAddress, logs in as the seeded user and keeps PersonalActivity open. A save can then be
 * checked both in the server state from ShopServer's state stub and in the personal centre's
 * header. A tapped row swaps its label for an EditText; the tests type into it, press save, and
 * wait for the editor to finish or for a toast.
 */
package com.dravenex.zyyg.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.PersonalActivity;
import com.dravenex.zyyg.activity.UpdateAddress;
import com.dravenex.zyyg.activity.UpdateInformation;
import com.dravenex.zyyg.entity.AddressItem;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import shopstub.ShopServer;

/** Profile editing (UpdateInformation), reached from the personal centre's profile row. */
public class UpdateInformationTest extends PersonalTestCase {
	private PersonalActivity personal;

	@Before
	public void openFromPersonalCentre() throws Exception {
		UpdateInformation.selectedAddress = new AddressItem(); // a fresh process: no area picked yet
		login(USER, PW);
		personal = open(PersonalActivity.class, new Intent(app, PersonalActivity.class));
	}

	private UpdateInformation openProfile() {
		click(personal, R.id.layout_personel_update);
		return follow(personal, UpdateInformation.class);
	}

	@Test
	public void opensWithStoredProfileAndAreaName() {
		UpdateInformation info = openProfile();
		assertEquals("藏家老王", text(info, R.id.show_update_name));
		assertEquals("王建国", text(info, R.id.show_update_real_name));
		assertEquals("20000", text(info, R.id.show_update_income));
		assertEquals("laowang@shop.example", text(info, R.id.show_update_email));
		assertEquals("东直门大街1号", text(info, R.id.show_update_detailed_address));
		assertEquals("北京市市辖区东城区", text(info, R.id.show_update_address));
		assertTrue(((RadioButton) info.findViewById(R.id.boy)).isChecked());
		click(info, R.id.update_information_new_title_return);
		assertTrue(info.isFinishing());
	}

	@Test
	public void tappedRowBecomesEditorAndAddressRowOpensPicker() {
		UpdateInformation info = openProfile();
		click(info, R.id.layout_update_name);
		EditText name = info.findViewById(R.id.update_name);
		assertEquals(View.VISIBLE, name.getVisibility());
		assertEquals(View.GONE, info.findViewById(R.id.show_update_name).getVisibility());
		// The editor takes focus on the tap, so typing goes straight into it.
		assertTrue(name.hasFocus());
		// The inline error appears as soon as the field is empty, before any save.
		name.setText("");
		assertEquals("昵称不能为空", name.getError().toString());

		click(info, R.id.layout_update_address);
		// Only the start request is checked here; UpdateAddressTest covers the picker itself.
		assertEquals(UpdateAddress.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void savedProfileIsStoredAndShownAgain() throws Exception {
		UpdateInformation info = openProfile();
		click(info, R.id.layout_update_name);
		type(info, R.id.update_name, "老王藏画");
		click(info, R.id.layout_update_income);
		type(info, R.id.update_income, "36000");
		// Choosing girl is stored as Sex "1", as the assertion below shows.
		click(info, R.id.girl);
		click(info, R.id.update_save);
		waitFor(info::isFinishing);
		assertEquals("保存成功", lastToast());

		JSONObject saved = ShopServer.stub("/stub/state?login=" + USER).getJSONObject("info");
		assertEquals("老王藏画", saved.getString("Nickname"));
		assertEquals("36000", saved.getString("Income"));
		assertEquals("1", saved.getString("Sex"));
		assertEquals("老王藏画", text(personal, R.id.user_name)); // the login broadcast refreshed the header
		// A second editor opened from the personal centre shows the saved values, so they come
		// from the stored profile and not from the closed editor.
		UpdateInformation again = openProfile();
		assertEquals("老王藏画", text(again, R.id.show_update_name));
		assertTrue(((RadioButton) again.findViewById(R.id.girl)).isChecked());
	}

	@Test
	public void emptyNicknameBadIncomeAndNoNetworkAreNotSaved() throws Exception {
		UpdateInformation info = openProfile();
		// The name row is not tapped here; the typed text still reaches validation even though the
		// editor is hidden.
		type(info, R.id.update_name, "");
		click(info, R.id.update_save);
		waitFor(() -> "昵称不能为空".equals(lastToast()));

		type(info, R.id.update_name, "藏家老王");
		// The nickname is filled back in first so that the income check is reached; non-numeric
		// income gets its own message.
		type(info, R.id.update_income, "两万");
		click(info, R.id.update_save);
		waitFor(() -> "年收入格式错误".equals(lastToast()));

		// Both fields are valid now, so only the missing network stops the save.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		type(info, R.id.update_income, "30000");
		click(info, R.id.update_save);
		waitFor(() -> "网络出现异常,保存失败".equals(lastToast()));
		// Income on the server is still the seeded 20000, so none of the three attempts reached
		// it.
		assertEquals("20000", ShopServer.stub("/stub/state?login=" + USER).getJSONObject("info").getString("Income"));
	}
}
