/*
 * Keeps the slideshow dots in step with the gallery: each selection lights exactly one of the
 * radioCount buttons and dims all the others.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.R;

/**
 * 
 * 
 * 滑动时时间监听器，用于更新小圆点
 * 
 */
class PrivateCustomPageSelectedListener implements AdapterView.OnItemSelectedListener {

  private final PrivateCustomActivity activity;

  PrivateCustomPageSelectedListener(PrivateCustomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position,
      long id) {
    // The gallery position wraps onto the dots, so with 4 dots position 9 lights dot 1; radioCount
    // must be above zero or the modulo throws.
    int index = position % activity.radioCount;

    for (int i = 0; i < activity.radioCount; i++) {
      if (i == index) {
        activity.radioButtons[index]
            .setBackgroundResource(R.drawable.gallery_radio_on);
      } else {
        activity.radioButtons[i]
            .setBackgroundResource(R.drawable.gallery_radio_off);
      }
    }

  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }

}
