/*
 * Retry button in the filter menu: it hides the menu's failure layout and requests the filter
 * options again, leaving the goods list alone.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 重试按钮单击监听器
 * 
 *
 */
class TailorRetryClickListener implements View.OnClickListener {

  private final PersonalTailorActivity activity;

  TailorRetryClickListener(PersonalTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.menuLoadFailLayout.setVisibility(View.GONE);
    activity.loadFilterOptions();
  }
}
