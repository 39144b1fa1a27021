package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 提交按钮点击事件监听器
 *
 */
class UpdateInfoSubmitListener implements View.OnClickListener {
    final UpdateInformation infoActivity;

    UpdateInfoSubmitListener(UpdateInformation infoActivity) {
        this.infoActivity = infoActivity;
    }

    @Override
    public void onClick(View v) {
        // Value3 holds the gender set by GenderCheckListener and is not touched here. Value4 is
        // always sent empty.
        infoActivity.personalUpdate.setUpdateValue1(infoActivity.realNameInput.getText().toString());
        infoActivity.personalUpdate.setUpdateValue2(infoActivity.nameInput.getText().toString());
        infoActivity.personalUpdate.setUpdateValue4("");
        infoActivity.personalUpdate.setUpdateValue5(infoActivity.incomeInput.getText().toString());
        // A newly picked region is used only when all three levels are set. A city without
        // districts leaves the area null, so the stored codes are sent instead.
        if (UpdateInformation.selectedAddress.getProvinceCode() != null
                && UpdateInformation.selectedAddress.getCityCode() != null
                && UpdateInformation.selectedAddress.getAreaCode() != null) {
            infoActivity.personalUpdate.setUpdateValue7(UpdateInformation.selectedAddress.getProvinceCode());
            infoActivity.personalUpdate.setUpdateValue8(UpdateInformation.selectedAddress.getCityCode());
            infoActivity.personalUpdate.setUpdateValue9(UpdateInformation.selectedAddress.getAreaCode());
        } else {
            // These are the codes cached by UpdateInfoHandler after an earlier successful save.
            infoActivity.personalUpdate.setUpdateValue7(infoActivity.app.getProperty("user.ProvideCode"));
            infoActivity.personalUpdate.setUpdateValue8(infoActivity.app.getProperty("user.CityCode"));
            infoActivity.personalUpdate.setUpdateValue9(infoActivity.app.getProperty("user.AeraCode"));
        }
        infoActivity.personalUpdate.setUpdateValue6(infoActivity.phoneInput.getText().toString());
        infoActivity.personalUpdate.setUpdateValue10(infoActivity.detailAddressInput.getText().toString());
        infoActivity.personalUpdate.setUpdateValue11(infoActivity.postcodeInput.getText().toString());
        infoActivity.submitUpdate(infoActivity.personalUpdate);
    }
}
