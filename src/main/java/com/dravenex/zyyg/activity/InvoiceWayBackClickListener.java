/*
 * Closes OrderInvoiceWayActivity on a click, returning to whatever screen started it.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class InvoiceWayBackClickListener implements View.OnClickListener {
  final OrderInvoiceWayActivity activity;

  InvoiceWayBackClickListener(OrderInvoiceWayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
