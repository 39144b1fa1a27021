/*
 * Background loader for MailActivity. It fetches one page using the activity's current readFilter,
 * stores the result in activity.mailList and posts exactly one Message to the handler it was
 * given. The handler chooses what to do from what, arg1 and obj.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;

import com.dravenex.zyyg.entity.MailList;

/**
 * Fetches one mail page off the UI thread. It posts the item count as what, or -1 on failure.
 */
class MailListLoadThread extends Thread {
  
    MailListLoadThread(MailActivity activity, int page, int mode, Handler handler) {
        super();
        this.activity = activity;
        this.page = page;
        this.mode = mode;
        this.handler = handler;
    }
  public void run() {
    Message msg = new Message();
    try{
      // readFilter is a static field read when run starts, so a filter change made before then
      // applies to this load. If getMailList throws, the assignment never happens and mailList
      // keeps the previous page.
      activity.mailList = activity.appContext.getMailList(String.valueOf(page), String.valueOf(MailActivity.readFilter));
      // A page of 20 mails gives what 20, and an empty page gives 0, which is different from the
      // -1 failure code.
      msg.what = activity.mailList==null?-1:activity.mailList.getItems().size();
      // A null result still posts an empty MailList, so obj is never null.
      msg.obj = activity.mailList==null?new MailList():activity.mailList;
      
    }catch(Exception e){
      e.printStackTrace();
      msg.obj = e;
      msg.what = -1;
      // This replaces the exception stored just above, so the handler always receives a MailList.
      msg.obj = new MailList();
    }
    // arg1 returns the caller's mode to the handler: 2 for reload, 3 for load more.
    msg.arg1 = mode;
    handler.sendMessage(msg);
  }
    /**
     * page, mode and handler are fixed per thread, so each load needs a new thread instance.
     */
    private final int page;
    private final int mode;
    private final Handler handler;
    final MailActivity activity;
}
