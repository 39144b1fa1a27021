/*
 * Handles a tap in the address list. If the tapped row differs from the activity's
 * selectedPosition, it moves the adapter's highlight to that row and redraws it. It then returns
 * the tapped AddressItem under the "address" extra with RESULT_OK and closes the screen.
 */
package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.entity.AddressItem;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
  final AddressActivity activity;

  AddressItemClickListener(AddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // selectedPosition itself is not changed here, because the screen closes right after.
    if (position != activity.selectedPosition) {
      activity.addressAdapter.setCurrentID(position);
      activity.addressAdapter.notifyDataSetChanged();
    }
    AddressItem addressItem = (AddressItem) activity.addressList.get(position);
    Intent intent = new Intent();
    intent.putExtra("address", addressItem);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
