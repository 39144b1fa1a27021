/*
 * Closes the more popup if it is showing, then opens SettingActivity. morePopup is set to null so
 * later checks treat the popup as gone.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final HomeActivity activity;
    SettingClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if(activity.morePopup!=null && activity.morePopup.isShowing()){
            activity.morePopup.dismiss();
            activity.morePopup = null;
        }
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
}
