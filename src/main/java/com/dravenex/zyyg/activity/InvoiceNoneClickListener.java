/*
 * Selects the no-invoice option: it sets invoiceType to 2 for the confirm listener, shows the
 * no-invoice check as chosen and the other as unchosen, and hides the title field.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

import com.dravenex.zyyg.R;

class InvoiceNoneClickListener implements android.view.View.OnClickListener {

	InvoiceNoneClickListener(EditInvoice activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.invoiceType = 2;
		activity.noInvoiceCheck.setBackgroundDrawable(activity
				.getApplicationContext().getResources()
				.getDrawable(R.drawable.cart_item_online_click));
		activity.hasInvoiceCheck.setBackgroundDrawable(activity
				.getApplicationContext().getResources()
				.getDrawable(R.drawable.cart_item_online_unclick));
		activity.titleEdit.setVisibility(View.GONE);
	}
    final EditInvoice activity;
}
