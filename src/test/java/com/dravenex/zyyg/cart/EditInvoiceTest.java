/*
 * Checks the invoice chooser on its own: the validation toasts on ok, a title field that shows
 * only for the with-invoice choice, and the result intent the activity sets. In that intent, code
 * holds the chosen label and data holds the typed title. Even the return view finishes with
 * RESULT_OK, carrying an empty title.
 */
package com.dravenex.zyyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.EditInvoice;

import org.junit.Test;

/** The invoice choice the order form starts for a result (InvoiceClickListener, request 2). */
public class EditInvoiceTest extends AppTestCase {

	@Test
	public void invoiceWithTitleNeedsTypeAndTitle() {
		EditInvoice invoice = open(EditInvoice.class, new Intent(app, EditInvoice.class));
		// With no choice made, ok only toasts. Choosing with-invoice then requires a non-empty
		// title before the activity finishes.
		click(invoice, R.id.ok);
		assertEquals("请选择发票类型", lastToast());
		click(invoice, R.id.has_invoice_view);
		assertEquals(View.VISIBLE, invoice.findViewById(R.id.taitou).getVisibility());
		click(invoice, R.id.ok);
		assertEquals("请输入抬头", lastToast());

		type(invoice, R.id.taitou, "北京某公司");
		click(invoice, R.id.ok);
		assertTrue(invoice.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(invoice).getResultCode());
		assertEquals("开具发票", shadowOf(invoice).getResultIntent().getStringExtra("code"));
		assertEquals("北京某公司", shadowOf(invoice).getResultIntent().getStringExtra("data"));
	}

	@Test
	public void noInvoiceOrReturnAnswerWithoutATitle() {
		EditInvoice invoice = open(EditInvoice.class, new Intent(app, EditInvoice.class));
		click(invoice, R.id.has_invoice_view);
		// Switching to no-invoice hides the title field again, and ok then finishes without asking
		// for a title.
		click(invoice, R.id.no_invoice_view);
		assertEquals(View.GONE, invoice.findViewById(R.id.taitou).getVisibility());
		click(invoice, R.id.ok);
		assertEquals("不开具发票", shadowOf(invoice).getResultIntent().getStringExtra("code"));

		EditInvoice back = open(EditInvoice.class, new Intent(app, EditInvoice.class));
		click(back, R.id.receive_return);
		assertTrue(back.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
		assertEquals("", shadowOf(back).getResultIntent().getStringExtra("data"));
	}
}
