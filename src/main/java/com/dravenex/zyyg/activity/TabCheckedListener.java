/*
 * Switches the home TabHost to match the checked bottom radio button, mapping each button id to
 * the tag of its tab.
 */
package com.dravenex.zyyg.activity;

import android.widget.RadioGroup;

import com.dravenex.zyyg.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final HomeActivity activity;
    TabCheckedListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId){
        // Any other checked id, including -1 when the group is cleared, falls to the default
        // branch and leaves the current tab unchanged.
        switch (checkedId){
            case R.id.home_tab_main:
                activity.tabHost.setCurrentTabByTag("MAIN_ACTIVITY");
                break;
            case R.id.home_tab_online:
                activity.tabHost.setCurrentTabByTag("ONLINE_ACTIVITY");
                break;
            case R.id.home_tab_personal:
                activity.tabHost.setCurrentTabByTag("PERSONAL_ACTIVITY");
                break;
            case R.id.home_tab_cart:
                activity.tabHost.setCurrentTabByTag("CART_ACTIVITY");
                break;
            default:
                break;
        }
    }
}
