/*
 * Confirm-receipt button for OrderDetailActivity; it passes orderCode as it stands at click time
 * to receiveOrder.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

// 确认收货
class OrderDetailReceiveClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailReceiveClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Confirms receipt of the activity's current order.
    activity.receiveOrder(activity.orderCode);
  }
}
