/*
 * Switches the mail list to unread mails. It disables the unread tab, enables the read tab, sets
 * the static readFilter to 1 so that row taps go through the mark-read path, and reloads the first
 * page.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class UnreadTabClickListener implements View.OnClickListener {
    final MailActivity activity;
    UnreadTabClickListener(MailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.unreadTab.setEnabled(false);
        activity.readTab.setEnabled(true);
        MailActivity.readFilter = 1;
        activity.loadFirstPage();
    }
}
