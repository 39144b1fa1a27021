/*
 * Calls app.updatePass off the UI thread and posts the outcome to the activity's handler. A
 * non-null Face is sent as what 1 with the Face as obj. Otherwise what is -1, with obj holding
 * null or the thrown exception.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * 密码更新线程
 *
 */
class UpdatePassThread extends Thread {
    final UpdatePassSubmitListener submitListener;
    private final String email;
    private final String password;
    private final String checkCode;

    UpdatePassThread(UpdatePassSubmitListener submitListener, String email, String password, String checkCode) {
        this.submitListener = submitListener;
        this.email = email;
        this.password = password;
        this.checkCode = checkCode;
    }

    @Override
    public void run() {
        Message msg = new Message();

        try {
            // The Face is written onto the activity field from this worker thread, before the
            // handler sets it again.
            submitListener.passActivity.face = submitListener.passActivity.app.updatePass(email, password, checkCode);

            msg.obj = submitListener.passActivity.face;
            msg.what = (submitListener.passActivity.face != null) ? 1 : -1;
        } catch (Exception e) {
            msg.obj = e;
            msg.what = -1;
        }
        submitListener.passActivity.handler.sendMessage(msg);
    }
}
