/*
 * Reloads the home products when clicked.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.view.View;

class MainClickListener implements View.OnClickListener
    {   
 @SuppressLint("NewApi")
@Override
        public void onClick(View v)
        {       
            // Passes 0, whereas the pull-to-refresh path passes currentPage.
            activity.loadProducts(0);
        }

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }
    final MainActivity activity;
    }
