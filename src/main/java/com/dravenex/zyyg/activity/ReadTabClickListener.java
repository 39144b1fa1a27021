/*
 * Switches the mail list to read mails. It disables the read tab, enables the unread tab, sets the
 * static readFilter shared by all MailActivity instances to 0, and reloads the first page.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class ReadTabClickListener implements View.OnClickListener {
    final MailActivity activity;
    ReadTabClickListener(MailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.unreadTab.setEnabled(true);
        activity.readTab.setEnabled(false);
        MailActivity.readFilter = 0;
        activity.loadFirstPage();
    }
}
