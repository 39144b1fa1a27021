/*
 * Loads payment info into the activity's orderInfo off the UI thread. It posts 2 to the activity's
 * handler, or -1 when the info is null or the call threw.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

// 信息加载线程
class PayMessageLoadThread extends Thread {
  final OrderDetailActivity activity;
  private final int messageArg;

  PayMessageLoadThread(OrderDetailActivity activity, int messageArg) {
    super();
    this.activity = activity;
    this.messageArg = messageArg;
  }

  @Override
  public void run() {
    Message msg = new Message();
    try {
      activity.orderInfo = activity.appContext.getPayMessage();
      if (activity.orderInfo != null) {
        msg.what = 2;// 返回信息
      } else {
        msg.what = -1;
      }
      // arg1 carries the caller's value only when no exception occurred. After a throw it keeps
      // the Message default of 0.
      msg.arg1 = messageArg;
    } catch (Exception e) {
      e.printStackTrace();
      msg.what = -1;
    }
    activity.handler.sendMessage(msg);
  }
}
