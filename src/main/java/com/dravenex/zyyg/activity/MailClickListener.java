/*
 * Opens the message center for a logged-in user and the login screen otherwise.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击邮箱进入消息中心
 */
class MailClickListener implements View.OnClickListener {
  final PersonalActivity activity;

  MailClickListener(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The mail badge is hidden before the login check, so it disappears even when the tap leads to
    // login.
    activity.messageBadge.setVisibility(View.GONE);
    boolean isLogin = activity.appContext.isLogin();
    if (isLogin) {
      Intent intent = new Intent(activity, MailActivity.class);
      activity.startActivity(intent);
    } else {
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
    }
  }
}
