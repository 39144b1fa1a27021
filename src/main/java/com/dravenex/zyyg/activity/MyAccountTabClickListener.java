/*
 * Switches the account list to this listener's tab. The three tab buttons act as radio buttons:
 * the chosen one is disabled so it can't be pressed again, and the others are enabled. The
 * category is then stored and loading restarts from page 0.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.Button;

class MyAccountTabClickListener implements View.OnClickListener {

    public void onClick(View v) {    
      if(button == account.allRadio){
        account.tabIndex = 0;
        account.allRadio.setEnabled(false);
      }else{
        account.allRadio.setEnabled(true);
      }
      
      if(button == account.inRadio){
        account.tabIndex = 1;
        account.inRadio.setEnabled(false);
      }else{
        account.inRadio.setEnabled(true);
      }
      
      if(button == account.outRadio){
        account.tabIndex = 2;
        account.outRadio.setEnabled(false);
      }else{
        account.outRadio.setEnabled(true);
      }
      
      account.accountType = category;

      // The counters are reset before loadData, so MyAccountHandler and the scroll listener count
      // from the new tab's first page.
      account.loadedCount = 0;
      account.pageNo = 0;
      account.loadState = 0;
      account.updateViewState(1);
      account.loadData(account.accountType, 0, account.handler, 4);
    }

    MyAccountTabClickListener(MyAccount account, Button button, String category) {
        this.account = account;
        this.button = button;
        this.category = category;
    }
 
    final MyAccount account;

    private final Button button;

    private final String category;
    
   
}
