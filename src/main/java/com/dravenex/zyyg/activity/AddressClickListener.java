/*
 * Opens the address screen for a result when clicked, using request code 3 so the order activity
 * can tell the returned address apart from its other results.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class AddressClickListener implements View.OnClickListener {
    final EditOrderActivity activity;
    AddressClickListener(EditOrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent address = new Intent(activity, AddressActivity.class);
        activity.startActivityForResult(address, 3);
    }
}
