package com.dravenex.zyyg.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Handles the "com.dravenex.zyyg.login" broadcast for PersonalActivity. It rechecks isLogin, so the
 * same action serves both login and logout.
 */
public class PersonalActivity$MyReceiver extends BroadcastReceiver {
    final PersonalActivity activity;

    public PersonalActivity$MyReceiver(PersonalActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.appContext.isLogin()) {
            // Cleared so the next onResume reloads server data for the newly logged-in user.
            activity.loginChecked = false;
            activity.noLoginLayout.setVisibility(View.GONE);
            PersonalActivity.setHeadImage(activity.userImageView, activity.appContext.getProperty("user.HeadImg"));
            activity.userNameView.setText(activity.appContext.getProperty("user.Nickname"));
            activity.userEmailView.setText(activity.appContext.getProperty("user.Email"));
            activity.userPhoneView.setText(activity.appContext.getProperty("user.Mobile"));
        } else {
            activity.messageBadge.setVisibility(View.GONE);
            activity.cartBadge.setVisibility(View.GONE);
            activity.noLoginLayout.setVisibility(View.VISIBLE);
        }
    }
}
