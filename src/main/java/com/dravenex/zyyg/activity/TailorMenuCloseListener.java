package com.dravenex.zyyg.activity;

import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.l;

class TailorMenuCloseListener implements l {

  private final PersonalTailorActivity activity;

  TailorMenuCloseListener(PersonalTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a() {
    // Setting fadeOnMenuOpen back to true lets TailorMenuOpenListener show the overlay again.
    activity.overlayLayout.setVisibility(View.GONE);
    activity.fadeOnMenuOpen = true;
    System.out.println("关闭了");
  }
}
