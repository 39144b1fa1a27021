package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * 
 * 数据加载线程
 * 
 */
class PrivateCustomLoadThread extends Thread {

  private final PrivateCustomActivity activity;

  PrivateCustomLoadThread(PrivateCustomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Message msg = new Message();
    try {
      // Success leaves what at its default of 0, which is the handler's bind case. A null result,
      // a refused reply (errno not "0", so no lists) or an exception gives 2, the retry dialog.
      activity.customData = activity.appContext.getPrivateCustom();
      if (activity.customData == null || activity.customData.getFootList() == null) {
        msg.what = 2;
      }
    } catch (Exception e) {
      e.printStackTrace();
      msg.obj = e;
      msg.what = 2;
    }
    activity.handler.sendMessage(msg);
  }
}
