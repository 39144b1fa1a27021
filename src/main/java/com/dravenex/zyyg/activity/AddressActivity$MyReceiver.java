package com.dravenex.zyyg.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 自定义广播接收器：接收信息之后更新列表 */
public class AddressActivity$MyReceiver extends BroadcastReceiver {
    final AddressActivity activity;

    public AddressActivity$MyReceiver(AddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any matching broadcast restarts a full reload, and the progress view shows again.
        activity.showProgress();
    }
}
