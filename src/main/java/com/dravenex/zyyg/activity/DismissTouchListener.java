/*
 * Closes the home screen's more popup on any touch of the attached view, but only when the popup
 * exists and is showing.
 */
package com.dravenex.zyyg.activity;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final HomeActivity activity;
    DismissTouchListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(activity.morePopup != null && activity.morePopup.isShowing()){
            activity.morePopup.dismiss();
            activity.morePopup = null;
        }
        // Returning false lets the touch continue to the view's normal handling.
        return false;
    }
}
