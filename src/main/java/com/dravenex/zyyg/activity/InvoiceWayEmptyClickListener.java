/*
 * Once set as a click listener it makes its view clickable, so taps on the blank area stop there.
 * The handler itself does nothing.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 底部空白-点击消费事件
 */
class InvoiceWayEmptyClickListener implements View.OnClickListener {
  final OrderInvoiceWayActivity activity;

  InvoiceWayEmptyClickListener(OrderInvoiceWayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
  }
}
