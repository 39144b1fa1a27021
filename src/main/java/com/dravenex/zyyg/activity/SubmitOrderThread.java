/*
 * Sends the order off the UI thread and posts the outcome to the activity handler: what 2 with the
 * returned result, or -1 when the call returns null or throws.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.entity.Order;

class SubmitOrderThread extends Thread {
    final EditOrderActivity activity;
    private final Order order;
    SubmitOrderThread(EditOrderActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }
    public void run() {
        Message msg = new Message();
        try {
            msg.obj = activity.appContext.orderSubmit(order);
            if (msg.obj == null) {
                msg.what = -1;
            } else {
                // EditOrderHandler casts a what-2 object to RegisterResult and reads its errno.
                msg.what = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.obj = e;
            msg.what = -1;
        }
        activity.handler.sendMessage(msg);
    }
}
