/*
 * Opens the category screen from the home screen, passing "MainActivity" in the activity_name
 * extra to name the caller.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class MainCategoryClickListener implements View.OnClickListener {

  public void onClick(View v) {
    Intent intent = new Intent(activity, NPjCategoryActivity.class);  
    intent.putExtra("activity_name", "MainActivity");  
    activity.startActivity(intent); //启动Activity   
  }

    MainCategoryClickListener(MainActivity activity) {
        this.activity = activity;
    }
    final MainActivity activity;
}
