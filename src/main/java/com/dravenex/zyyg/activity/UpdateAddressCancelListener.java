/*
 * Cancels the address picker by replacing UpdateInformation's shared selectedAddress with a fresh
 * AddressItem, which drops any province or city already picked, then closes the picker.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

import com.dravenex.zyyg.entity.AddressItem;

/**
 * 更新地址取消按钮点击事件监听器
 *
 */
class UpdateAddressCancelListener implements View.OnClickListener {
    final UpdateAddress addressActivity;

    UpdateAddressCancelListener(UpdateAddress addressActivity) {
        this.addressActivity = addressActivity;
    }

    @Override
    public void onClick(View v) {
        UpdateInformation.selectedAddress = new AddressItem();
        addressActivity.finish();
    }
}
