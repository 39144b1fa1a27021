/*
 * Opens the chooser the way the order form does: it passes a view type plus the logged-in user's
 * delivery or packing list as a serializable extra, then checks the title, the rows and the result
 * handed back. Choosing a row and confirming returns RESULT_OK with that row's name, code and
 * price. Confirming with no row picked only shows a toast. The return button finishes with result
 * code -100.
 */
package com.dravenex.zyyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.Receive;
import com.dravenex.zyyg.entity.AddressList;

import java.io.Serializable;

import org.junit.Test;

/** The delivery / packing chooser, as the order form's DeliveryClickListener and PackingClickListener start it. */
public class ReceiveTest extends AppTestCase {

	/**
	 * Logs in before reading the lists from the application object. viewType "delivery" selects
	 * the delivery list and any other value selects the packing list, and extra names the key the
	 * list is stored under.
	 */
	private Receive openChooser(String viewType, String extra) throws Exception {
		login("13800138000", "abc12345");
		AddressList info = app.getOrderBasicInfoList();
		Intent intent = new Intent(app, Receive.class).putExtra("viewType", viewType).putExtra(extra,
				(Serializable) ("delivery".equals(viewType) ? info.getDeliveryList() : info.getPackingList()));
		return open(Receive.class, intent);
	}

	@Test
	public void choosingARowReturnsItsNameCodeAndPrice() throws Exception {
		Receive receive = openChooser("delivery", "DeliveryListData");
		assertEquals("选择配送方式", text(receive, R.id.title));
		ListView list = (ListView) receive.findViewById(R.id.receive_lv);
		assertEquals(3, list.getAdapter().getCount());
		click(receive, R.id.ok);
		assertEquals("请先选择", lastToast());

		// Row 1 is the second of the three delivery options, and its values are asserted below.
		tapRow(list, 1);
		click(receive, R.id.ok);
		assertTrue(receive.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(receive).getResultCode());
		Intent result = shadowOf(receive).getResultIntent();
		assertEquals("艺术品专业物流", result.getStringExtra("data"));
		assertEquals("D2", result.getStringExtra("code"));
		assertEquals("200.00", result.getStringExtra("price"));
	}

	@Test
	public void packingChooserAndItsReturnWithoutChoice() throws Exception {
		Receive receive = openChooser("packing", "PackingListData");
		assertEquals("选择包装方式", text(receive, R.id.title));
		TextView first = (TextView) row((ListView) receive.findViewById(R.id.receive_lv), 0).findViewById(R.id.recevie_method);
		assertEquals("普通包装", first.getText().toString());
		click(receive, R.id.receive_return);
		assertTrue(receive.isFinishing());
		// The return button reports -100, not RESULT_CANCELED (0), as the result code the caller
		// receives.
		assertEquals(-100, shadowOf(receive).getResultCode());
	}
}
