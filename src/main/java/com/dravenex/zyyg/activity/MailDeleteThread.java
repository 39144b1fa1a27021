/*
 * Deletes the current mail on a background thread by calling updateMail with its letter code, "0"
 * and "-1". It then posts the outcome to the detail screen's handler: what 1 with the server
 * message when errno is "0", otherwise -1.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.entity.RegisterResult;

class MailDeleteThread extends Thread {
  

    MailDeleteThread(MailDetailActivity activity) {
        super();
        this.activity = activity;
        // Taken now: closing the screen before the thread runs clears the static currentMail.
        letterCode = MailDetailActivity.currentMail.getLetterCode();
    }

  public void run() {
    Message msg = new Message();
    try{
      RegisterResult result = activity.appContext.updateMail(letterCode, "0", "-1");
      if(result != null){
        if("0".equals(result.getErrno())){
          msg.what = 1;
          msg.obj = result.getMsg();
        }else{
          msg.what = -1;
        }
      }else{
        msg.what = -1;
      }
    }catch(Exception e){
      // An exception also reports -1 and carries the exception as obj.
      e.printStackTrace();
      msg.obj = e;
      msg.what = -1;
    }
    // handleMessage then runs on the handler's own looper thread, not on this one.
    activity.handler.sendMessage(msg);
  }
  final MailDetailActivity activity;
  private final String letterCode;
}
