/*
 * Closes OrderPaymentWayActivity on a click, returning to whatever screen started it.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class PaymentWayBackClickListener implements View.OnClickListener {
  final OrderPaymentWayActivity activity;

  PaymentWayBackClickListener(OrderPaymentWayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
