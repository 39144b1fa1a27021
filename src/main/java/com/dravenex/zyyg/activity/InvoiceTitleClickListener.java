/*
 * Selects the invoice-with-title option: it sets invoiceType to 3, swaps the two check backgrounds
 * the opposite way from InvoiceNoneClickListener, and shows the title field that confirm requires
 * to be non-empty.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

import com.dravenex.zyyg.R;

class InvoiceTitleClickListener implements android.view.View.OnClickListener {

	InvoiceTitleClickListener(EditInvoice activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.invoiceType = 3;
		activity.noInvoiceCheck.setBackgroundDrawable(activity
				.getApplicationContext().getResources()
				.getDrawable(R.drawable.cart_item_online_unclick));
		activity.hasInvoiceCheck.setBackgroundDrawable(activity
				.getApplicationContext().getResources()
				.getDrawable(R.drawable.cart_item_online_click));
		activity.titleEdit.setVisibility(View.VISIBLE);
	}
    final EditInvoice activity;
}
