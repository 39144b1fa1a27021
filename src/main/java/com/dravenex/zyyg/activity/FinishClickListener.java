/*
 * Closes the order form activity when clicked, returning to whatever screen lies beneath it on the
 * back stack.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final EditOrderActivity activity;
    FinishClickListener(EditOrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
