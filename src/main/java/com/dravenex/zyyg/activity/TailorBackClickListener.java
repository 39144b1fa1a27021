/*
 * Back button of PersonalTailorActivity: a click finishes the activity directly, without looking
 * at the sliding menu or any loading state.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 
 * 返回按钮的单击事件监听
 * 
 */
class TailorBackClickListener implements View.OnClickListener {

  private final PersonalTailorActivity activity;

  TailorBackClickListener(PersonalTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
