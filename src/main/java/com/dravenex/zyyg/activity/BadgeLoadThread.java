/*
 * Fetches the message and cart counts for the user's key on a background thread and posts them to
 * the given handler.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;

import com.dravenex.zyyg.api.ApiClient;
import com.dravenex.zyyg.entity.BadgeViewMsg;

class BadgeLoadThread extends Thread {
  final PersonalActivity activity;
  private final Handler handler;

  BadgeLoadThread(PersonalActivity activity, Handler handler) {
    super();
    this.activity = activity;
    this.handler = handler;
  }

  @Override
  public void run() {
    Message msg = new Message();
    BadgeViewMsg viewMsg = null;
    try {
      viewMsg = ApiClient.getUserInfoCount(activity.appContext, activity.appContext.getkey());
      if (viewMsg != null) {
        msg.what = 1; // 返回信息
        msg.obj = viewMsg;
      } else {
        // A null reply and a thrown exception both end as -1 with an empty BadgeViewMsg, so obj is
        // never null.
        msg.what = -1;
        msg.obj = new BadgeViewMsg();
      }
    } catch (Exception e) {
      e.printStackTrace();
      msg.what = -1;
      msg.obj = new BadgeViewMsg();
    }
    handler.sendMessage(msg);
  }
}
