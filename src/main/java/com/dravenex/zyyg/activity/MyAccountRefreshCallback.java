/*
 * Pull-to-refresh callback for MyAccount that reloads the account's current accountType and
 * delivers the result through the account's own handler.
 */
package com.dravenex.zyyg.activity;

import com.dravenex.zyyg.ui.ActionCallback;

class MyAccountRefreshCallback implements ActionCallback {

    public void onAction() {
        // Pull-to-refresh reloads from page 0 in mode 2, which the handler treats as a refresh.
        account.loadData(account.accountType, 0, account.handler, 2);
    }

    MyAccountRefreshCallback(MyAccount account) {
        this.account = account;
    }

    final MyAccount account;
}
