/*
 * Fetches the detail for the activity's orderCode into orderDetail off the UI thread. It posts 1
 * to the activity's handler, or -2 when the result is null or the call threw.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

/**数据加载线程*/
class OrderDetailLoadThread extends Thread {
  final OrderDetailActivity activity;

  OrderDetailLoadThread(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Message msg = new Message();
    try {
      activity.orderDetail = activity.appContext.getOrderDetail(activity.orderCode);
      msg.what = activity.orderDetail == null ? -2 : 1;// 返回信息
    } catch (Exception e) {
      e.printStackTrace();
      msg.what = -2;
    }
    activity.handler.sendMessage(msg);
  }
}
