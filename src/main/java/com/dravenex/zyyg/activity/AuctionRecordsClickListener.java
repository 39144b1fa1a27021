/*
 * Opens the bid records screen for a logged-in user and the login screen otherwise. The login
 * state is read from appContext on every click, so it follows a login made after this screen was
 * built.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击进入出价记录页面
 */
class AuctionRecordsClickListener implements View.OnClickListener {
  final PersonalActivity activity;

  AuctionRecordsClickListener(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    boolean isLogin = activity.appContext.isLogin();
    if (isLogin) {
      Intent intent = new Intent(activity, AuctionRecordsActivity.class);
      activity.startActivity(intent);
    } else {
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
    }
  }
}
