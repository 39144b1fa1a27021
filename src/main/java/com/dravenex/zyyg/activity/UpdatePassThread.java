package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * 密码更新线程
 *
 */
class UpdatePassThread extends Thread {
    final UpdatePassSubmitListener submitListener;
    private final String oldPassword;
    private final String newPassword;
    private final String confirmPassword;

    UpdatePassThread(UpdatePassSubmitListener submitListener, String oldPassword, String newPassword, String confirmPassword) {
        this.submitListener = submitListener;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public void run() {
        // A message is always sent: 1 with the Face, or -1 when the result is null or the call
        // throws.
        Message msg = new Message();

        try {
            submitListener.passActivity.face = submitListener.passActivity.app.updatePass(oldPassword, newPassword, confirmPassword);

            msg.obj = submitListener.passActivity.face;
            msg.what = (submitListener.passActivity.face != null) ? 1 : -1;
        } catch (Exception e) {
            // The exception rides in obj, but the handlers read obj only when what is 1.
            msg.obj = e;
            msg.what = -1;
        }
        submitListener.passActivity.handler.sendMessage(msg);
    }
}
