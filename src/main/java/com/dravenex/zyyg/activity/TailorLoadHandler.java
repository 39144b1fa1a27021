/*
 * Shows the result of TailorSelectDataThread in the sliding filter menu: what 1 fills menuItems
 * from the filterData titles, 0 shows the no-data layout and -1 the failure layout. The progress
 * layout is hidden for every message.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 读取筛选项目时回调用,用于数据绑定
 * 
 *
 */
@SuppressLint("HandlerLeak")
class TailorLoadHandler extends Handler {

  private final PersonalTailorActivity activity;

  TailorLoadHandler(PersonalTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    activity.menuProgressLayout.setVisibility(View.GONE);

    if (msg.what == 1) {
      // Success also hides a failure layout left from an earlier attempt.
      activity.menuLoadFailLayout.setVisibility(View.GONE);
      activity.selectList.setVisibility(View.VISIBLE);
      activity.confirmButton.setVisibility(View.VISIBLE);
      // Clearing before addAll keeps a reload from duplicating titles.
      activity.menuItems.clear();
      activity.menuItems.addAll(activity.filterData.getTitles());
      activity.filterAdapter.notifyDataSetChanged();
    }
    if (msg.what == 0) {
      activity.selectList.setVisibility(View.GONE);
      activity.confirmButton.setVisibility(View.GONE);
      activity.menuNoDataLayout.setVisibility(View.VISIBLE);
    }
    if (msg.what == -1) {
      activity.selectList.setVisibility(View.GONE);
      activity.confirmButton.setVisibility(View.GONE);
      activity.menuLoadFailLayout.setVisibility(View.VISIBLE);
    }

  }
}
