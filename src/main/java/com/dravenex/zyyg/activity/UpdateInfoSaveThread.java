/*
 * Runs the profile save off the calling thread. It calls AppContext.updateSave with the given
 * PersonalUpdate and maps the reply string to a message code for UpdateInfoHandler, which does all
 * the UI work.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.PersonalUpdate;

/**
 * 更新信息保存线程
 *
 */
class UpdateInfoSaveThread extends Thread {
    final UpdateInformation infoActivity;
    private final PersonalUpdate update;

    UpdateInfoSaveThread(UpdateInformation infoActivity, PersonalUpdate update) {
        this.infoActivity = infoActivity;
        this.update = update;
    }

    @Override
    public void run() {
        try {
            Message msg = new Message();


            AppContext ac = (AppContext) infoActivity.getApplication();

            String result = ac.updateSave(update);

            // "0" maps to 1, and "3", "4" and "5" map to themselves. A null result maps to -1. Any
            // other string leaves what at its default 0, which the handler ignores.
            if (null != result) {
                if (result.equals("0")) {
                    msg.what = 1;
                }

                if (result.equals("3")) {
                    msg.what = 3;
                }

                if (result.equals("4")) {
                    msg.what = 4;
                }

                if (result.equals("5")) {
                    msg.what = 5;
                }
            } else {
                msg.what = -1;
            }

            infoActivity.messageHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed call is reported like a null result.
            infoActivity.messageHandler.sendEmptyMessage(-1);
        }
    }
}
