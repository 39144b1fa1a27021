/*
 * Login entry on PersonalActivity that starts LoginActivity with a plain intent. It passes no
 * LOGINTYPE extra, unlike the login path taken from the collect button.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class PersonalLoginClickListener implements View.OnClickListener {
  final PersonalActivity activity;

  PersonalLoginClickListener(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Opens login unconditionally, without checking the current login state.
    Intent intent = new Intent(activity, LoginActivity.class);
    activity.startActivity(intent);
  }
}
