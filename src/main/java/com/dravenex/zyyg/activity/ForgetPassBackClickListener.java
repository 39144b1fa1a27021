/*
 * Back button handler that closes ForgetPassActivity with finish, setting no result for the
 * caller.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class ForgetPassBackClickListener implements View.OnClickListener {
    final ForgetPassActivity activity;
    ForgetPassBackClickListener(ForgetPassActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
