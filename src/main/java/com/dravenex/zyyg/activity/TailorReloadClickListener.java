/*
 * Reload button on the full-screen failure layout: it hides that layout and starts both the goods
 * load and the filter-options load again.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 刷新按钮单击监听器
 * 
 *
 */
class TailorReloadClickListener implements View.OnClickListener {

  private final PersonalTailorActivity activity;

  TailorReloadClickListener(PersonalTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.loadFailLayout.setVisibility(View.GONE);
    activity.loadInitialData();
    activity.loadFilterOptions();
  }
}
