/*
 * Opens SettingActivity from PersonalActivity only for a logged-in user, as reported by appContext
 * at click time; anyone else is sent to LoginActivity instead.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 *
 * 个人中心 设置 按钮的单击事件监听器
 *
 */
class PersonalSettingClickListener implements View.OnClickListener {

  private final PersonalActivity activity;

  PersonalSettingClickListener(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    if (activity.appContext.isLogin()) {
      Intent intent = new Intent(activity, SettingActivity.class);
      activity.startActivity(intent);
    } else {
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
    }
  }
}
