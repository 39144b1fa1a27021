package com.dravenex.zyyg.activity;

import android.view.View;

class MailDetailActionClickListener implements View.OnClickListener {

    MailDetailActionClickListener(MailDetailActivity activity) {
        this.activity = activity;
    }

  public void onClick(View v) {
    // Every click calls startLoading again, including repeated clicks.
    activity.startLoading();
  }
  final MailDetailActivity activity;
}
