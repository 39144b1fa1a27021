/*
 * Reloads the mail list when the refresh action fires, by calling loadMailPage with the footer
 * handler and the arguments 2 and 1.
 */
package com.dravenex.zyyg.activity;

import com.dravenex.zyyg.ui.ActionCallback;

class MailRefreshCallback implements ActionCallback {
    final MailActivity activity;
    MailRefreshCallback(MailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAction() {
        activity.loadMailPage(activity.footerHandler, 2, 1);
    }
}
