/*
 * Closes PrivateCustomActivity on click by calling finish, with no result set or state saved.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class PrivateCustomBackClickListener implements View.OnClickListener {

  private final PrivateCustomActivity activity;

  PrivateCustomBackClickListener(PrivateCustomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
