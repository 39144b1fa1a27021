/*
 * Applies the filter: it clears the status layouts, hides the list behind the progress layout,
 * reloads from page 1, then toggles the sliding menu.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 刷新商品列表的单击事件监听器
 * 
 *
 */
class TailorMenuToggleClickListener implements View.OnClickListener {

  private final PersonalTailorActivity activity;

  TailorMenuToggleClickListener(PersonalTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    activity.menuLoadFailLayout.setVisibility(View.GONE);
    activity.noDataLayout.setVisibility(View.GONE);

    activity.listView.setVisibility(View.GONE);
    activity.progressLayout.setVisibility(View.VISIBLE);
    // Resetting pageIndex to 0 makes the refresh handler treat the reply as a first page, so an
    // empty result shows the no-data layout.
    activity.pageIndex = 0;
    PersonalTailorActivity.loadPage(activity, 1, activity.pageHandler, 4, activity.artist);

    if (activity.slidingMenu.isMenuShowing()) {
      activity.slidingMenu.showContent();
    } else {
      activity.slidingMenu.showMenu();
    }

  }
}
