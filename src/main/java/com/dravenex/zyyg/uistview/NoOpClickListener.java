package com.dravenex.zyyg.uistview;

import android.view.View;

/**
 * Click listener that does nothing.
 */
class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }

}
