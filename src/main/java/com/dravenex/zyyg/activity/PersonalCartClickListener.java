/*
 * Routes a click in PersonalActivity to CartActivity when appContext reports a login, and to
 * LoginActivity otherwise.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 *
 * 个人中心 购物车 按钮的单击事件监听器
 *
 */
class PersonalCartClickListener implements View.OnClickListener {

  private final PersonalActivity activity;

  PersonalCartClickListener(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The cart badge is hidden on every click, before the login check, so it disappears even when
    // the user is sent to log in instead.
    activity.cartBadge.setVisibility(View.GONE);

    if (activity.appContext.isLogin()) {

      Intent intent = new Intent(activity, CartActivity.class);
      intent.putExtra("type", "productDetial");
      intent.putExtra("cartReturn", "cartReturn");
      activity.startActivity(intent);
    } else {
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
    }
  }
}
