/*
 * Timer task that posts message 1 to the activity's handler on each run; the handler turns that
 * message into a synthetic fling of the gallery.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * 轮播图片自动滚动的定时任务
 * 
 */
class PrivateCustomAutoScrollTask extends TimerTask {

  private final PrivateCustomActivity activity;

  PrivateCustomAutoScrollTask(PrivateCustomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Message msg = new Message();
    msg.what = 1;
    activity.handler.sendMessage(msg);
  }
}
