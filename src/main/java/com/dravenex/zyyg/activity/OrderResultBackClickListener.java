package com.dravenex.zyyg.activity;

import android.view.View;

//后退操作
class OrderResultBackClickListener implements View.OnClickListener {
  final OrderResultActivity activity;

  OrderResultBackClickListener(OrderResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Closes the result screen without waiting for the countdown, which stops so it opens
    // nothing after the user left.
    activity.countDownTimer.cancel();
    activity.finish();
  }
}
