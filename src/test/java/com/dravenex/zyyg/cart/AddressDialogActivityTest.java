/*
 * Covers the pop-up for one address, opened with the item under "addressItemData". It deletes the
 * address on the server and returns the deleted code. It hands editing to NewAddressActivity in
 * "update" mode and closes on cancel. openFor logs in first because the address is taken from the
 * list the app holds for the logged-in account, where position 0 is the default address.
 */
package com.dravenex.zyyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.AddressDialogActivity;
import com.dravenex.zyyg.activity.NewAddressActivity;
import com.dravenex.zyyg.entity.AddressItem;

import org.junit.Test;

import shopstub.ShopServer;

/** The edit/delete pop-up AddressLongClickListener opens with {addressItemData}. */
public class AddressDialogActivityTest extends AppTestCase {

	private AddressDialogActivity openFor(int position) throws Exception {
		login("13800138000", "abc12345");
		AddressItem address = (AddressItem) app.getOrderBasicInfoList().getAddressList().get(position);
		return open(AddressDialogActivity.class, new Intent(app, AddressDialogActivity.class).putExtra("addressItemData", address));
	}

	@Test
	public void deleteRemovesTheAddressOnTheServer() throws Exception {
		AddressDialogActivity dialog = openFor(1);
		String code = ((AddressItem) dialog.getIntent().getSerializableExtra("addressItemData")).getAddrCode();
		click(dialog, R.id.address_dialog_delete);
		waitFor(dialog::isFinishing);
		assertEquals("地址删除成功", lastToast());
		assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
		// The deleted address's code comes back in the "add" extra.
		assertEquals(code, shadowOf(dialog).getResultIntent().getStringExtra("add"));
		// The server held two addresses for this account and now holds one.
		assertEquals(1, ShopServer.stub("/stub/state?login=13800138000").getJSONArray("addresses").length());
	}

	@Test
	public void defaultAddressOffersOnlyEditWhichOpensTheFormAndCancelCloses() throws Exception {
		AddressDialogActivity dialog = openFor(0);
		// The default address offers no delete button.
		assertEquals(View.GONE, dialog.findViewById(R.id.address_dialog_delete).getVisibility());
		click(dialog, R.id.address_dialog_edit);
		Intent edit = shadowOf(dialog).getNextStartedActivity();
		assertEquals(NewAddressActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("update", edit.getStringExtra("add_type"));
		assertEquals("王建国", ((AddressItem) edit.getSerializableExtra("addressData")).getLinkman());
		// The pop-up finishes as soon as it has started the form.
		assertTrue(dialog.isFinishing());

		// The same intent is reused to check cancel on a fresh pop-up.
		AddressDialogActivity other = open(AddressDialogActivity.class, dialog.getIntent());
		click(other, R.id.address_dialog_cancel);
		assertTrue(other.isFinishing());
	}

	@Test
	public void failedDeleteSaysSo() throws Exception {
		AddressDialogActivity dialog = openFor(1);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		click(dialog, R.id.address_dialog_delete);
		waitFor(() -> "网络出现异常".equals(lastToast()));
		// A failed delete shows a toast and keeps the pop-up open.
		assertFalse(dialog.isFinishing());
	}
}
