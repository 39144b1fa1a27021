/*
 * Keeps the banner indicator dots in step with the gallery: on each selection it checks the
 * matching radio button and gives only that dot the on background.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.R;

class BannerPageSelectedListener implements AdapterView.OnItemSelectedListener {

    public void onItemSelected(AdapterView<?> parent, View v, int position,long id) {
      activity.galleryIndicatorGroup.check(activity.indicatorButtons[position % activity.indicatorButtons.length].getId());
      // Wraps the gallery position into indicator range; e.g. position 5 with 3 indicators gives
      // 2.
      position=position%activity.indicatorCount;
      for(int count=0;count<activity.indicatorCount;count++){
        if(count==position)
          activity.indicatorButtons[position].setBackgroundResource(R.drawable.gallery_radio_on);
        else
          activity.indicatorButtons[count].setBackgroundResource(R.drawable.gallery_radio_off);
      }
    }

    /**
     * Nothing needs updating when the selection is cleared.
     */
    public void onNothingSelected(AdapterView<?> parent) {
    
    }
  
    BannerPageSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
}
