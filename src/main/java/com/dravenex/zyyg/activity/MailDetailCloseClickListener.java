/*
 * Closes the mail detail screen, first clearing the static currentMail so it no longer refers to
 * the closed mail.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class MailDetailCloseClickListener implements android.view.View.OnClickListener {

    public void onClick(View v) {
      MailDetailActivity.currentMail = null;
      activity.finish();
    }

    MailDetailCloseClickListener(MailDetailActivity activity) {
        this.activity = activity;
    }
  
  final MailDetailActivity activity;

}
