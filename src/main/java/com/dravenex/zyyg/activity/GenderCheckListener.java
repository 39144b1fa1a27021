/*
 * Records the gender picked in UpdateInformation's radio group in two places: personalUpdate and
 * the activity's gender field.
 */
package com.dravenex.zyyg.activity;

import android.widget.RadioGroup;

import com.dravenex.zyyg.R;

/**
 * 性别选择点击事件监听器
 *
 */
class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {
    final UpdateInformation infoActivity;

    GenderCheckListener(UpdateInformation infoActivity) {
        this.infoActivity = infoActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.boy:

                // Boy stores "0" in personalUpdate, the object that gets submitted, and "1" in the
                // gender field; girl does the reverse. Any other id changes neither.
                infoActivity.personalUpdate.setGender("0");

                infoActivity.gender = "1";

                break;
            case R.id.girl:
                infoActivity.personalUpdate.setGender("1");
                infoActivity.gender = "0";

                break;
        }
    }
}
