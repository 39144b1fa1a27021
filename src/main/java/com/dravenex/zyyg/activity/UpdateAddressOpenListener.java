/*
 * Opens the UpdateAddress picker from the profile screen. The choice does not come back as a
 * result; it comes through UpdateInformation's static selectedAddress, which the picker's
 * listeners fill.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

/**
 * 地址更新项点击事件监听器
 *
 */
class UpdateAddressOpenListener implements View.OnClickListener {
    final UpdateInformation infoActivity;

    UpdateAddressOpenListener(UpdateInformation infoActivity) {
        this.infoActivity = infoActivity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(infoActivity, UpdateAddress.class);
        infoActivity.startActivity(intent);
    }
}
