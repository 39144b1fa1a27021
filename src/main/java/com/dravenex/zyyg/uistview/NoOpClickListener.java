package com.dravenex.zyyg.uistview;

import android.view.View;

/**
 * Click listener that does nothing; it only holds the activity.
 */
class NoOpClickListener implements View.OnClickListener {

    final ImagePreviewActivity activity;

    NoOpClickListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }

}
