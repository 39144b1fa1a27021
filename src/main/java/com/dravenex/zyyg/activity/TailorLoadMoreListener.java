/*
 * Pull-to-refresh callback that passes 1 and request code 2 to loadPage for the current artist;
 * the refresh handler treats arg1 2 as ending the pull-to-refresh.
 */
package com.dravenex.zyyg.activity;

import com.dravenex.zyyg.ui.ActionCallback;

class TailorLoadMoreListener implements ActionCallback {
  private final PersonalTailorActivity activity;

  TailorLoadMoreListener(PersonalTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAction() {
    PersonalTailorActivity.loadPage(activity, 1, activity.pageHandler, 2, activity.artist);
  }
}
