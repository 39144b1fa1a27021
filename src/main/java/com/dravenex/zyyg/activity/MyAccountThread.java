/*
 * Fetches one account page on a background thread, using the app key, an empty string, the page
 * number and the account type, and posts it to the given handler. what holds the item count, or -1
 * with an empty MyAccountList when the result is null or the call throws. arg1 carries the mode
 * back unchanged.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;

import com.dravenex.zyyg.entity.MyAccountList;

class MyAccountThread extends Thread {
  


    MyAccountThread(MyAccount account, int page, String accountType, int mode, Handler handler) {
        super();
        this.account = account;
        this.page = page;
        this.accountType = accountType;
        this.mode = mode;
        this.handler = handler;
    }
  public void run() {
    Message msg = new Message();
    try{
      
      MyAccountList list = account.appContext.getAccountList(account.appContext.getkey(), "", String.valueOf(page), accountType);
      if(list != null){    
        msg.what = list.getCount();
        msg.arg2 = 1;
        // pageNo is written from this thread; MyAccountHandler reads it when a later load fails.
        account.pageNo = msg.what;
        msg.obj = list;
      }
      if(list == null){
        msg.arg2 = 1;
        msg.what = -1;
        msg.obj = new MyAccountList();
      }
    }catch(Exception e){
      e.printStackTrace();
      msg.what = -1;
      msg.obj = new MyAccountList();
    }
    // Set after the try, so every outcome returns the caller's mode.
    msg.arg1 = mode;
    handler.sendMessage(msg);
  }

  
  private final int page;
  private final Handler handler;
  private final String accountType;
  private final int mode;

    final MyAccount account;
}
