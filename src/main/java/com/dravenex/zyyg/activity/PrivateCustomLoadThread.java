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
      // Success leaves what at its default of 0, which is the handler's bind case. A null result
      // gives 2 and an exception gives -1.
      activity.footData = activity.appContext.getPrivateCustom();
      if (activity.footData == null) {
        msg.what = 2;
      }
    } catch (Exception e) {
      e.printStackTrace();
      msg.obj = e;
      msg.what = -1;
    }
    activity.handler.sendMessage(msg);
  }
}
