package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class LoginClickListener2 implements View.OnClickListener {
  final PersonalActivity activity;

  LoginClickListener2(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Opens login unconditionally, without checking the current login state.
    Intent intent = new Intent(activity, LoginActivity.class);
    activity.startActivity(intent);
  }
}
