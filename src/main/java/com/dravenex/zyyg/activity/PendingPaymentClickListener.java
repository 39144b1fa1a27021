/*
 * Opens the order center filtered to pending payment orders for a logged-in user, and the login
 * screen otherwise.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击进入待付款订单中心
 */
class PendingPaymentClickListener implements View.OnClickListener {
  final PersonalActivity activity;

  PendingPaymentClickListener(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.appContext.isLogin()) {
      // 待付款订单为10
      Intent intent = new Intent(activity, OrderCenterActivity.class);
      intent.putExtra("orderType", "10");
      activity.startActivity(intent);
    } else {
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
    }
  }
}
