/*
 * Background thread that fetches the filter options into activity.filterData and tells
 * tailorHandler the outcome: 1 when at least one title came back, -1 when the result is null or
 * empty or the call threw.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * 用于请求选择列表项
 * 
 *
 */
class TailorSelectDataThread extends Thread {

  private final PersonalTailorActivity activity;

  TailorSelectDataThread(PersonalTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Message msg = new Message();
    try {
      activity.filterData = activity.appContext.getMainSelectItemData();

      if (activity.filterData != null
          && activity.filterData.getTitles().size() > 0) {
        msg.what = 1;
      } else {
        msg.what = -1;
      }

    } catch (Exception e) {
      e.printStackTrace();
      msg.obj = e;
      msg.what = -1;
    }
    activity.tailorHandler.sendMessage(msg);
  }
}
