/*
 * Closes PayPromiseMoneyActivity, returning to whatever screen started it.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 头部-后退事件
 */
class PromiseMoneyBackClickListener implements View.OnClickListener {
  final PayPromiseMoneyActivity activity;

  PromiseMoneyBackClickListener(PayPromiseMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
