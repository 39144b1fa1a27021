/*
 * Opens the search screen from the home screen, with the flag extra set to "home" to name where
 * the search began.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class MainSearchClickListener implements View.OnClickListener {

  public void onClick(View v) { 
    Intent intent = new Intent(activity, searchActivity.class);  
    intent.putExtra("flag", "home");  
    activity.startActivity(intent); //启动Activity   
  }

    MainSearchClickListener(MainActivity activity) {
        this.activity = activity;
    }
    final MainActivity activity;
}
