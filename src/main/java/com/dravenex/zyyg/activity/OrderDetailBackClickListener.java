/*
 * Back handler for OrderDetailActivity; it keeps a reference to the activity and has no effect
 * beyond closing it.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 头部导航栏-返回点击事件
 */
class OrderDetailBackClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailBackClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Closes the order detail screen without setting a result.
    activity.finish();
  }
}
