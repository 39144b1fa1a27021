/*
 * Sends a mail state change (mail id, read flag and status) to the server on a background thread.
 * It posts the result to MailActivity's handler: what 2 with the server message when errno is "0",
 * or -1 for a null result, another errno or an exception.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.entity.RegisterResult;

class MailUpdateThread extends Thread {
 

    MailUpdateThread(MailActivity activity, String mailId, String isReaded, String nstatus) {
        super();
        this.activity = activity;
        this.mailId = mailId;
        this.isReaded = isReaded;
        this.nstatus = nstatus;
    }
  public void run() {
    Message msg = new Message();
    try{
      RegisterResult result = activity.appContext.updateMail(mailId, isReaded, nstatus);
      if(result != null){
        if("0".equals(result.getErrno())){
          msg.what = 2;
          msg.obj = result.getMsg();
        }else{
          msg.what = -1;
        }
      }else{
        msg.what = -1;
      }
    }catch(Exception e){
      // The exception is carried as obj with code -1, so the handler still gets a message on
      // failure.
      e.printStackTrace();
      msg.obj = e;
      msg.what = -1;
    }
    activity.handler.sendMessage(msg);
  }
  
  private final String mailId;
  private final String isReaded;
  private final String nstatus;
    final MailActivity activity;
}
