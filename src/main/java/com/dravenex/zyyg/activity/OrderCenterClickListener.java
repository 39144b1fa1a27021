/*
 * Opens the order center for a logged-in user and the login screen otherwise. It passes no
 * orderType extra, unlike the pending payment entry, which passes "10".
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 * 我的订单点击进入订单中心
 */
class OrderCenterClickListener implements View.OnClickListener {
  final PersonalActivity activity;

  OrderCenterClickListener(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    boolean isLogin = activity.appContext.isLogin();
    if (isLogin) {
      Intent intent = new Intent(activity, OrderCenterActivity.class);
      activity.startActivity(intent);
    } else {
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
    }
  }
}
