package com.dravenex.zyyg.activity;

import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.o;

class TailorMenuOpenListener implements o {

  private final PersonalTailorActivity activity;

  TailorMenuOpenListener(PersonalTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a() {
    System.out.println("打开了");
    // This is skipped while fadeOnMenuOpen is false, which TailorMenuButtonClickListener sets after
    // starting its own fade-in.
    if (activity.fadeOnMenuOpen) {
      activity.overlayLayout.setVisibility(View.VISIBLE);
      activity.overlayLayout.startAnimation(activity.fadeIn);
    }
  }
}
