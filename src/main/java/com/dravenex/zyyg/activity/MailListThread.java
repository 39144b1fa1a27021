package com.dravenex.zyyg.activity;

import android.os.Message;

class MailListThread extends Thread {
    final MailActivity activity;
    MailListThread(MailActivity activity) {
        this.activity = activity;
    }
    public void run() {
        Message msg = new Message();
        try {
            activity.mailList = activity.appContext.getMailList("1", String.valueOf(MailActivity.currentPage));
            System.out.println(MailActivity.currentPage);
            if (activity.mailList == null) {
                msg.what = -1;
            } else {
                msg.what = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.obj = e;
            msg.what = -1;
        }
        activity.handler.sendMessage(msg);
    }
}
