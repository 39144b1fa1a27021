/*
 * Sends the order update off the UI thread and keeps the returned bid order in the activity's
 * bidOrder field. It posts 4 to the activity's handler when an order comes back, and -1 when the
 * result is null or the call threw.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.entity.Order;

// 下单线程
class BidOrderUpdateThread extends Thread {
  final OrderDetailActivity activity;
  private final Order order;

  BidOrderUpdateThread(OrderDetailActivity activity, Order order) {
    super();
    this.activity = activity;
    this.order = order;
  }

  @Override
  public void run() {
    Message msg = new Message();
    try {
      activity.bidOrder = activity.appContext.bidOrderUpdate(order);
      if (activity.bidOrder == null) {
        msg.what = -1;
      } else {
        msg.what = 4;
      }
    } catch (Exception e) {
      e.printStackTrace();
      msg.what = -1;
    }
    activity.handler.sendMessage(msg);
  }
}
