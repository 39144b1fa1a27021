/*
 * Confirm button of the invoice screen, which returns the choice to the caller through setResult
 * according to invoiceType. Value 2 means no invoice, 3 means an invoice with a title, and 1 means
 * nothing is chosen yet.
 */
package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.utils.ToastUtil;

class InvoiceConfirmClickListener implements android.view.View.OnClickListener {

	InvoiceConfirmClickListener(EditInvoice activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// 判断发票类型
		if (activity.invoiceType == 2) {
			Intent intent = new Intent();
			// code and data both carry the same no-invoice text.
			intent.putExtra("code", "不开具发票");
			intent.putExtra("data", "不开具发票");
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (activity.invoiceType == 3) {
			// Only an exactly empty title is rejected; a title of only spaces passes.
			if ("".equals(activity.titleEdit.getText().toString())) {
				ToastUtil.showToast(activity.getApplicationContext(), "请输入抬头");
			} else {
				Intent intent = new Intent();
				intent.putExtra("code", "开具发票");
				intent.putExtra("data", activity.titleEdit.getText()
						.toString());
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		} else if (activity.invoiceType == 1) {
			ToastUtil.showToast(activity.getApplicationContext(),
					"请选择发票类型");
		}
	}
    final EditInvoice activity;
}
