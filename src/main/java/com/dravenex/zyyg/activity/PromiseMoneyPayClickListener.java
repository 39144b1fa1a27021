/*
 * Passes a click straight to the activity's submitPayment. This listener adds no checks of its
 * own.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class PromiseMoneyPayClickListener implements View.OnClickListener {
  final PayPromiseMoneyActivity activity;

  PromiseMoneyPayClickListener(PayPromiseMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.submitPayment();
  }
}
