/*
 * Handles the result of marking a mail read. On what 2 it removes the selected mail from the list
 * and opens its detail, showing the empty layout once none remain. Any other value shows a network
 * toast.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class MailHandler extends Handler {
    final MailActivity activity;
    MailHandler(MailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            Intent intent = new Intent(activity, MailDetailActivity.class);
            // The intent captures the mail before selectedMail is cleared below.
            intent.putExtra("mailItem", activity.selectedMail);
            activity.mails.remove(activity.selectedPosition);
            activity.adapter.notifyDataSetChanged();
            if (activity.mails.size() == 0) {
                activity.setLayoutVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE);
            }
            activity.selectedMail = null;
            activity.startActivity(intent);
        } else {
            // The offline layout is used only when the network is actually down. The toast is
            // shown in every failure case.
            if (!activity.appContext.isNetworkConnected()) {
                activity.setLayoutVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE);
            }
            Toast.makeText(activity, "网络出现异常",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
