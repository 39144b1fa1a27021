/*
 * Delete button handler for MailDetailActivity; all of the deletion work stays inside the
 * activity's deleteMail.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class MailDetailDeleteClickListener implements View.OnClickListener {

    MailDetailDeleteClickListener(MailDetailActivity activity) {
        this.activity = activity;
    }

  public void onClick(View v) {
    // Every click calls deleteMail again, including repeated clicks.
    activity.deleteMail();
  }
  /**
   * Fixed at construction; this is the screen whose deleteMail runs.
   */
  final MailDetailActivity activity;
}
