/*
 * Runs the order detail screen's action by order type. Type "10" submits the order, "0" loads
 * payment info with argument 0, and any other type does nothing.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class OrderActionClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderActionClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.orderType.equals("10")) {
      activity.submitOrder();
    }
    if (activity.orderType.equals("0"))
    {
      activity.loadPayInfo(0);
    }
  }
}
