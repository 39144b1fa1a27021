package com.dravenex.zyyg.activity;

import android.view.View;

class MailBackClickListener implements View.OnClickListener {

    public void onClick(View v) {
      // Resets the static page before leaving, so the next mail screen starts at page 1.
      MailActivity.currentPage = 1;
      activity.finish();
    }

    MailBackClickListener(MailActivity activity) {
        this.activity = activity;
    }

    final MailActivity activity;

}
