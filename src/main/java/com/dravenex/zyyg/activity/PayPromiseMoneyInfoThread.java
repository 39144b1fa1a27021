/*
 * Fetches the payment configuration for PayPromiseMoneyActivity in the background and signals the
 * activity's handler once, with what set to 1 when paymentInfo is available.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

// 信息加载线程
class PayPromiseMoneyInfoThread extends Thread {
  final PayPromiseMoneyActivity activity;

  PayPromiseMoneyInfoThread(PayPromiseMoneyActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void run() {
    Message msg = new Message();
    try {
      // The result lands in paymentInfo before the message, so the handler can read it on 1. Null
      // or an exception both give -1.
      activity.paymentInfo = activity.appContext.getPayMessage();
      if (activity.paymentInfo != null) {
        msg.what = 1;// 返回信息
      } else {
        msg.what = -1;
      }
    } catch (Exception e) {
      e.printStackTrace();
      msg.what = -1;
    }
    // Always sent after the try block, so the handler closes the loading dialog on every outcome.
    activity.handler.sendMessage(msg);
  }
}
