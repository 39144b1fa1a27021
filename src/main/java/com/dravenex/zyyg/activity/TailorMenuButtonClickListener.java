package com.dravenex.zyyg.activity;

import android.view.View;

class TailorMenuButtonClickListener implements View.OnClickListener {

  private final PersonalTailorActivity activity;

  TailorMenuButtonClickListener(PersonalTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.slidingMenu.isMenuShowing()) {
      activity.slidingMenu.showContent();
    } else {
      activity.slidingMenu.showMenu();
    }
    // Setting fadeOnMenuOpen to false makes TailorMenuOpenListener skip a second fade-in until
    // TailorMenuCloseListener sets it back.
    activity.fadeOnMenuOpen = false;
    activity.overlayLayout.setVisibility(View.VISIBLE);
    activity.overlayLayout.startAnimation(activity.fadeIn);
  }
}
