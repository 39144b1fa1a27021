/*
 * Back button handler that closes the account screen.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class MyAccountBackListener implements View.OnClickListener {

    public void onClick(View v) {    
      account.finish();
    }

    MyAccountBackListener(MyAccount account) {
        this.account = account;
    }
    final MyAccount account;
}
