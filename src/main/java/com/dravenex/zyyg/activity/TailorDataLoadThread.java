/*
 * Background thread that fetches one page of tailor goods for a keyword, stores it in
 * activity.pageData and reports to the given handler. The message's what carries the goods count,
 * or -1 on a null result or an exception, and arg1 carries requestType so the handler can tell a
 * refresh from a load.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;

import com.dravenex.zyyg.entity.PersonalTailorList;

/**
 * 数据加载读取
 * 
 *
 */
class TailorDataLoadThread extends Thread {

  private final int page;
  private final String keyword;
  private final int requestType;
  private final Handler handler;

  private final PersonalTailorActivity activity;

  TailorDataLoadThread(PersonalTailorActivity activity, int page, String keyword,
      int requestType, Handler handler) {
    this.activity = activity;
    this.page = page;
    this.keyword = keyword;
    this.requestType = requestType;
    this.handler = handler;
  }

  @Override
  public void run() {
    Message msg = new Message();
    try {
      activity.pageData = activity.appContext.getPersonalTailor(page, keyword);
      if (activity.pageData != null) {
        msg.what = activity.pageData.getGoodsCount();
        msg.obj = activity.pageData;
      }
      // A null reply is replaced by an empty PersonalTailorList, so pageData is left non-null
      // after this thread runs.
      if (activity.pageData == null) {
        msg.what = -1;
        activity.pageData = new PersonalTailorList();
        msg.obj = activity.pageData;
      }

    } catch (Exception e) {
      // On an exception msg.obj stays null, unlike the null-reply case, which also sends the empty
      // list.
      e.printStackTrace();
      msg.what = -1;
      activity.pageData = new PersonalTailorList();
    }
    msg.arg1 = requestType;
    handler.sendMessage(msg);
  }
}
