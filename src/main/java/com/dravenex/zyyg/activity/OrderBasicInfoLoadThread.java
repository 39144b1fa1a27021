/*
 * Loads the order's basic info into the activity's addressList off the UI thread. It posts 3 to
 * the handler when the info arrives, and -1 when it is null or the call threw, with the exception
 * in obj.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

class OrderBasicInfoLoadThread extends Thread {
  final OrderDetailActivity activity;

  OrderBasicInfoLoadThread(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Message msg = new Message();
    try {
      activity.addressList = activity.appContext.getOrderBasicInfoList();
      if (activity.addressList == null) {
        msg.what = -1;
      } else {
        msg.what = 3;// 返回信息
      }
    } catch (Exception e) {
      e.printStackTrace();
      msg.obj = e;
      msg.what = -1;
    }
    activity.handler.sendMessage(msg);
  }
}
