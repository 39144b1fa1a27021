/*
 * Retries from the network error dialog. It resubmits the order once the order info has loaded
 * (orderInfoLoaded 1), reloads the data while orderInfoLoaded is 0, and does nothing for any other
 * value.
 */
package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final EditOrderHandler handler;
    RetryClickListener(EditOrderHandler handler) {
        this.handler = handler;
    }
    public void onClick(DialogInterface dialog, int id) {
        if (handler.activity.orderInfoLoaded == 1) {
            handler.activity.checkAndSubmit();
        } else if (handler.activity.orderInfoLoaded == 0) {
            handler.activity.loadOrderData();
        }
    }
}
