package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.Toast;

class MyAccountQueryClickListener implements View.OnClickListener {

    public void onClick(View v) {    
      // When offline, shows a toast and sends nothing; otherwise shows the loading view (hiding this
      // fail view) and reloads from page 0 in mode 4.
      if(!account.appContext.isNetworkConnected()){
        Toast.makeText(account, "请检查网络", Toast.LENGTH_SHORT).show();
      }else{
        account.updateViewState(1);
        account.loadData(account.accountType, 0, account.handler, 4);
      }
    }

    MyAccountQueryClickListener(MyAccount account) {
        this.account = account;
    }

    final MyAccount account;

    
   
}
