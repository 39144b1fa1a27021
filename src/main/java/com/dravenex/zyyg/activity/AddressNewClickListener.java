/*
 * Opens NewAddressActivity from the AddressActivity it was built with on each click, passing no
 * extras and checking no login state.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class AddressNewClickListener implements View.OnClickListener {

  private final AddressActivity activity;

  AddressNewClickListener(AddressActivity activity) {
    this.activity = activity;
  }

  /**
   * 创建新地址的按钮单击事件
   */
  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, NewAddressActivity.class);
    activity.startActivity(intent);
  }
}
