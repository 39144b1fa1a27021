package com.dravenex.zyyg.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ForgetPassActivity activity;
    BackClickListener(ForgetPassActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
