package com.dravenex.zyyg.activity;

import android.view.View;

// 重新加载
class OrderReloadClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderReloadClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Confirms receipt of the activity's current order.
    activity.receiveOrder(activity.orderCode);
  }
}
