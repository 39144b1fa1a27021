/*
 * Opens the home screen's more popup when the attached view is clicked, by delegating to
 * showMorePopup.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final HomeActivity activity;
    HomeClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showMorePopup();
    }
}
