/*
 * Returns RESULT_OK with an empty data extra and no code extra, then closes the invoice screen,
 * whatever invoiceType holds.
 */
package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class InvoiceEmptyClickListener implements android.view.View.OnClickListener {

	InvoiceEmptyClickListener(EditInvoice activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("data", "");
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
    final EditInvoice activity;
}
