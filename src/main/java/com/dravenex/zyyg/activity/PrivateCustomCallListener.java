/*
 * Opens the system dialer with this row's phone number already filled in, through the activity
 * passed in at construction.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 联系人行点击：打开拨号界面并填入该行的电话
 */
class PrivateCustomCallListener implements View.OnClickListener {

  private final PrivateCustomActivity activity;
  private final String tel;

  PrivateCustomCallListener(PrivateCustomActivity activity, String tel) {
    this.activity = activity;
    this.tel = tel;
  }

  @Override
  public void onClick(View v) {
    // ACTION_DIAL only fills in the dialer, so no call is placed until the user confirms it there.
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
    activity.startActivity(intent);
  }

}
