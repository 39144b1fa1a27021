/*
 * Closes the home screen's more popup when the back key reaches the attached view and reports that
 * key as handled, while every other key passes through untouched.
 */
package com.dravenex.zyyg.activity;

import android.view.KeyEvent;
import android.view.View;

class DismissKeyListener implements View.OnKeyListener {
    final HomeActivity activity;
    DismissKeyListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if(keyCode == KeyEvent.KEYCODE_BACK){
            activity.morePopup.dismiss();
            activity.morePopup = null;
            handled = true;
        }
        return handled;
    }
}
