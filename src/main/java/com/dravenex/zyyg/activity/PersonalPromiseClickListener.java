/*
 * Opens PromiseMoneyActivity from PersonalActivity when appContext reports a login, else
 * LoginActivity; no extras are passed, and the login check is repeated on every click.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 *
 * 个人中心 我的诚意金 按钮的单击事件监听器
 *
 */
class PersonalPromiseClickListener implements View.OnClickListener {

  private final PersonalActivity activity;

  PersonalPromiseClickListener(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    if (activity.appContext.isLogin()) {
      Intent intent = new Intent(activity, PromiseMoneyActivity.class);
      activity.startActivity(intent);
    } else {
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
    }
  }
}
