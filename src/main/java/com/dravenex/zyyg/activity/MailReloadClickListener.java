/*
 * Reloads the mail list from page 1 through the footer handler in mode 2, which MailListHandler
 * treats as a refresh.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class MailReloadClickListener implements android.view.View.OnClickListener {

  public void onClick(View v) {
      activity.loadMailPage(activity.footerHandler, 2, 1);
  }

    MailReloadClickListener(MailActivity activity) {
        this.activity = activity;
    }

    final MailActivity activity;
}
