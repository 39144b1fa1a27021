/*
 * Performs the login call off the UI thread, stores the returned user on the activity, and posts
 * it to the activity handler.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

class LoginThread extends Thread {
    private final String userName, pw;
    final LoginClickListener listener;
    LoginThread(LoginClickListener listener, String userName, String pw) {
        this.listener = listener;
        this.userName = userName;
        this.pw = pw;
    }
    @Override
    public void run() {
        Message msg = new Message();
        try {
            listener.activity.user = listener.activity.appContext.getUser(userName, pw);
            msg.obj = listener.activity.user;
            // A null user or any exception becomes what -1, which LoginHandler treats as a network
            // failure.
            msg.what = listener.activity.user != null ? 1 : -1;
        } catch (Exception e) {
            msg.obj = e;
            msg.what = -1;
        }
        listener.activity.handler.sendMessage(msg);
    }
}
