/*
 * Offers a logged-in user the choice of album or camera for a new avatar by passing both labels,
 * in that order, to the activity's chooser. When the user is logged out, a click does nothing.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

import com.dravenex.zyyg.R;

class AvatarPickClickListener implements View.OnClickListener {
  final PersonalActivity activity;

  AvatarPickClickListener(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    boolean isLogin = activity.appContext.isLogin();
    if (isLogin) {
      CharSequence[] items = {activity.getString(R.string.img_from_album),
          activity.getString(R.string.img_from_camera)};
      activity.showAvatarChooser(items);
    }
  }
}
