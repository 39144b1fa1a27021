/*
 * Counts down on the order result screen and writes the seconds left to both warning texts. At the
 * end it opens the order detail for the order code, or just closes the screen when the code is
 * empty.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.CountDownTimer;

//倒计时类
class OrderResultCountDownTimer extends CountDownTimer {
  final OrderResultActivity activity;

  /**
   * 
   * @param millisInFuture
   *          指定总的倒计时的毫秒数
   * @param countDownInterval
   *          指定每次计数一次减掉的毫秒数
   */
  public OrderResultCountDownTimer(OrderResultActivity activity, long millisInFuture,
      long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  /**
   * 完成倒计时后的操作可调用，跳转至订单详情页面
   */
  @Override
  public void onFinish() {
    // 结束后进入订单详情页面
    if (!"".equals(activity.orderCode)) {
      // 跳转至订单页面
      Intent intent = new Intent(activity, OrderDetailActivity.class);
      intent.putExtra("orderCode", activity.orderCode);
      intent.putExtra("orderType", "0");
      activity.startActivity(intent);
      // The result screen closes after the detail opens, so pressing back does not return to it.
      activity.finish();
    } else {
      activity.finish();
    }
  }

  /**
   * 展示剩余时间
   */
  @Override
  public void onTick(long millisUntilFinished) {
    // Whole seconds are shown, rounded down, so 4999 ms left shows 4.
    activity.yesWarningDateText.setText(millisUntilFinished / 1000 + "");
    activity.noWarningDateText.setText(millisUntilFinished / 1000 + "");
  }
}
