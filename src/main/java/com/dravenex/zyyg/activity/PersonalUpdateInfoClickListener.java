/*
 * Opens UpdateInformation from PersonalActivity when appContext reports a login and LoginActivity
 * otherwise, so this button never reaches profile editing while logged out.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 *
 * 个人中心 修改资料 按钮的单击事件监听器
 *
 */
class PersonalUpdateInfoClickListener implements View.OnClickListener {

  private final PersonalActivity activity;

  PersonalUpdateInfoClickListener(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    if (activity.appContext.isLogin()) {
      Intent intent = new Intent(activity, UpdateInformation.class);
      activity.startActivity(intent);

    } else {
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
    }
  }
}
