/*
 * Closes AddressRegionListActivity from its cancel button, returning result code -100 with an
 * Intent that carries no extras.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 * 取消按钮点击事件监听器
 *
 */
class AddressRegionCancelListener implements View.OnClickListener {
    final AddressRegionListActivity regionListActivity;

    AddressRegionCancelListener(AddressRegionListActivity regionListActivity) {
        this.regionListActivity = regionListActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // -100 is neither RESULT_OK (-1) nor RESULT_CANCELED (0).
        regionListActivity.setResult(-100, intent);
        regionListActivity.finish();
    }
}
