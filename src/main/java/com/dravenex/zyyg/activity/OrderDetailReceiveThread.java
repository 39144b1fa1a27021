/*
 * Background worker for OrderDetailActivity that sends the receive-order request with the order
 * code it was given. It reports the outcome to the activity's handler as a message code.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

// 确认收货
class OrderDetailReceiveThread extends Thread {
  final OrderDetailActivity activity;
  /**
   * Captured at construction, so a later change to the activity's orderCode does not affect this
   * run.
   */
  private final String orderCode;

  OrderDetailReceiveThread(OrderDetailActivity activity, String orderCode) {
    super();
    this.activity = activity;
    this.orderCode = orderCode;
  }

  @Override
  public void run() {
    Message msg = new Message();
    try {
      // Confirms receipt of the given order with the current key. The handler gets 5 on success
      // and -5 on refusal or an exception.
      String key = activity.appContext.getkey();
      if (activity.appContext.receiveOrder(key, orderCode)) {
        msg.what = 5;// 返回信息
      } else {
        msg.what = -5;
      }
      activity.handler.sendMessage(msg);
    } catch (Exception e) {
      // A message is sent on both paths, so the handler always gets exactly one result.
      e.printStackTrace();
      msg.what = -5;
      activity.handler.sendMessage(msg);
    }
  }
}
