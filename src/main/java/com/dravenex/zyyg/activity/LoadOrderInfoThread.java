/*
 * Fetches the order's basic information off the UI thread and stores it in the activity's
 * addressList. It then posts the default address to the activity handler as what 1, or posts what
 * -1 when the fetch returns null or throws.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.entity.AddressItem;

import java.util.Iterator;

class LoadOrderInfoThread extends Thread {
    final EditOrderActivity activity;
    LoadOrderInfoThread(EditOrderActivity activity) {
        this.activity = activity;
    }
    public void run() {
        Message msg = new Message();
        try {
            activity.addressList = activity.appContext.getOrderBasicInfoList();
            // A null list is reported at once with no message object, and the thread stops here.
            if (activity.addressList == null) {
                msg.what = -1;
                activity.handler.sendMessage(msg);
                return;
            }
            // Use the address flagged as default, or an empty one if none is flagged
            AddressItem defaultAddress = new AddressItem();
            Iterator iterator = activity.addressList.getAddressList().iterator();
            while (iterator.hasNext()) {
                AddressItem item = (AddressItem) iterator.next();
                // The first item flagged "1" wins, and any later flagged items are ignored.
                if ("1".equals(item.getDefaultAddr())) {
                    defaultAddress = item;
                    break;
                }
            }
            msg.obj = defaultAddress;
            msg.what = 1;
        } catch (Exception e) {
            e.printStackTrace();
            msg.obj = e;
            msg.what = -1;
        }
        activity.handler.sendMessage(msg);
    }
}
