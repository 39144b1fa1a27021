package com.dravenex.zyyg.activity;

import android.view.View;

class MailBackClickListener implements View.OnClickListener {

    public void onClick(View v) {
      // Resets the static read filter before leaving, so the next mail screen starts on the unread tab.
      MailActivity.readFilter = 1;
      activity.finish();
    }

    MailBackClickListener(MailActivity activity) {
        this.activity = activity;
    }

    final MailActivity activity;

}
