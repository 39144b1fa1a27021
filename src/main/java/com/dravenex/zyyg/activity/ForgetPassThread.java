/*
 * Performs the forgotten-password request off the UI thread, stores the result on the activity,
 * and hands the outcome to the activity's handler.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

class ForgetPassThread extends Thread {
    private final String email;
    final ForgetPassClickListener listener;
    ForgetPassThread(ForgetPassClickListener listener, String email) {
        this.listener = listener;
        this.email = email;
    }
    @Override
    public void run() {
        Message msg = new Message();
        try {
            listener.activity.face = listener.activity.appContext.forgetPass(email);
            msg.obj = listener.activity.face;
            // A null result counts as failure, the same as an exception. Both become what -1,
            // which the handler reports as a network problem.
            msg.what = listener.activity.face != null ? 1 : -1;
        } catch (Exception e) {
            msg.obj = e;
            msg.what = -1;
        }
        listener.activity.handler.sendMessage(msg);
    }
}
