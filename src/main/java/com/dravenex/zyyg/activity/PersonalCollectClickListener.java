/*
 * Opens MyCollect from PersonalActivity when appContext reports a login, else LoginActivity; the
 * check runs on each click, so a login completed meanwhile applies at the next tap.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 *
 * 个人中心 收藏商品 按钮的单击事件监听器
 *
 */
class PersonalCollectClickListener implements View.OnClickListener {

  private final PersonalActivity activity;

  PersonalCollectClickListener(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    if (activity.appContext.isLogin()) {
      Intent intent = new Intent(activity, MyCollect.class);
      activity.startActivity(intent);
    } else {
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
    }
  }
}
