/*
 * Shows the mail and cart badges with the counts that BadgeLoadThread fetched. Any message other
 * than a code-1 result leaves the badges as they were.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dravenex.zyyg.entity.BadgeViewMsg;

class BadgeUpdateHandler extends Handler {

  final PersonalActivity activity;

  BadgeUpdateHandler(PersonalActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg.what == 1 && msg.obj != null) {
      // 邮件和购物车小红点显示
      activity.messageBadge.setVisibility(View.VISIBLE);
      activity.cartBadge.setVisibility(View.VISIBLE);
      // Both counts arrive as strings and are parsed as decimal integers, so "3" gives a badge of
      // 3.
      int mailCount = Integer.valueOf(((BadgeViewMsg) msg.obj).getMessageCount());// 邮件
      int cartCount = Integer.valueOf(((BadgeViewMsg) msg.obj).getCartCount());// 购物车
      activity.messageBadge.setBadgeCount(mailCount);
      activity.cartBadge.setBadgeCount(cartCount);
      // loginChecked turns true only after a successful count load.
      activity.loginChecked = true;
    }
  }
}
