/*
 * Opens the update information screen only for a logged-in user. Unlike the order, mail and bid
 * record entries, a click while logged out does nothing instead of opening login.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击进入更新用户信息页面
 */
class UpdateInfoClickListener implements View.OnClickListener {
  final PersonalActivity activity;

  UpdateInfoClickListener(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.appContext.isLogin()) {
      Intent intent = new Intent(activity, UpdateInformation.class);
      activity.startActivity(intent);
    }
  }
}
