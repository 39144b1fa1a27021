/*
 * Click handler that closes the given ImagePreviewActivity by calling finish; the activity
 * attaches it to its back button.
 */
package com.dravenex.zyyg.uistview;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ImagePreviewActivity activity;

    FinishClickListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
