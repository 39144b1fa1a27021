/*
 * Copies the profile screen's inputs into the activity's shared personalUpdate and hands it to
 * submitUpdate.
 */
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
        // The gender is set by GenderCheckListener and is not touched here. The industry is
        // always sent empty.
        infoActivity.personalUpdate.setRealName(infoActivity.realNameInput.getText().toString());
        infoActivity.personalUpdate.setNickname(infoActivity.nameInput.getText().toString());
        infoActivity.personalUpdate.setIndustry("");
        infoActivity.personalUpdate.setIncome(infoActivity.incomeInput.getText().toString());
        // The picked address is used only when all three codes are set. If any of them is null,
        // for example after a city with no districts left the area unset, all three come from the
        // app's saved properties instead, so picked and saved codes are never mixed.
        if (UpdateInformation.selectedAddress.getProvinceCode() != null
                && UpdateInformation.selectedAddress.getCityCode() != null
                && UpdateInformation.selectedAddress.getAreaCode() != null) {
            infoActivity.personalUpdate.setProvinceCode(UpdateInformation.selectedAddress.getProvinceCode());
            infoActivity.personalUpdate.setCityCode(UpdateInformation.selectedAddress.getCityCode());
            infoActivity.personalUpdate.setAreaCode(UpdateInformation.selectedAddress.getAreaCode());
        } else {
            infoActivity.personalUpdate.setProvinceCode(infoActivity.app.getProperty("user.ProvideCode"));
            infoActivity.personalUpdate.setCityCode(infoActivity.app.getProperty("user.CityCode"));
            infoActivity.personalUpdate.setAreaCode(infoActivity.app.getProperty("user.AeraCode"));
        }
        // Inputs are sent exactly as typed, without trimming.
        infoActivity.personalUpdate.setMobile(infoActivity.phoneInput.getText().toString());
        infoActivity.personalUpdate.setDetailAddr(infoActivity.detailAddressInput.getText().toString());
        infoActivity.personalUpdate.setPostcode(infoActivity.postcodeInput.getText().toString());
        // submitUpdate receives the object the activity holds, so the gender set earlier by
        // GenderCheckListener travels with it.
        infoActivity.submitUpdate(infoActivity.personalUpdate);
    }
}
