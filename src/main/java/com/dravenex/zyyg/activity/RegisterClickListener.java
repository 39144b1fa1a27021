/*
 * Starts the registration screen and finishes the login screen, so pressing back from registration
 * does not return to login.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;
    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RigesterActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
