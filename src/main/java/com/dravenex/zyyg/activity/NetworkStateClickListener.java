/*
 * Click handler for MainActivity's no-network bar that opens the system wireless settings screen;
 * it does not check connectivity itself.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * 网络未连接提示条点击：打开系统的网络设置
 */
class NetworkStateClickListener implements View.OnClickListener {

  public void onClick(View v) {
    activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
  }

    NetworkStateClickListener(MainActivity activity) {
        this.activity = activity;
    }
    final MainActivity activity;
}
