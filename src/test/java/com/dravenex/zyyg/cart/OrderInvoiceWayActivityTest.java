/*
 * Drives one instance of the invoice-way page through its radio buttons and its two title buttons.
 * It checks which views each choice shows, and that only the return button finishes the page.
 */
package com.dravenex.zyyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.OrderInvoiceWayActivity;

import org.junit.Test;

/** The invoice-way page: started by nothing in the app (orphan), so opened with a plain intent. */
public class OrderInvoiceWayActivityTest extends AppTestCase {

	@Test
	public void radioButtonsShowOrHideTheTitleField() {
		OrderInvoiceWayActivity way = open(OrderInvoiceWayActivity.class, new Intent(app, OrderInvoiceWayActivity.class));
		click(way, R.id.order_invoice_general);
		assertEquals(View.VISIBLE, way.findViewById(R.id.order_invoice_general_view).getVisibility());
		// isShown checks the whole ancestor chain and not only the field's own visibility, so it
		// also reflects a parent container being hidden.
		assertTrue(way.findViewById(R.id.order_invoice_editText).isShown());
		click(way, R.id.order_invoice_none);
		assertFalse(way.findViewById(R.id.order_invoice_editText).isShown());

		click(way, R.id.order_invoice_save); // absorbs the tap
		// Save leaves the page open, so the return tap that follows is tested from that same live
		// state.
		assertFalse(way.isFinishing());
		click(way, R.id.order_invoice_title_return);
		assertTrue(way.isFinishing());
	}
}
