/*
 * Enables swipe-to-refresh only while the list's first row is the top visible one, so a downward
 * drag mid-list scrolls the list instead of starting a refresh.
 */
package com.dravenex.zyyg.activity;

import android.widget.AbsListView;

class MainScrollListener implements AbsListView.OnScrollListener
    {       
        public void onScroll(AbsListView view,int firstVisibleItem,int visibleItemCount,int totalItemCount)
        {

            if (firstVisibleItem == 0) {
                activity.refreshLayout.setEnabled(true);
            } else {
                activity.refreshLayout.setEnabled(false);
            }
        }
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) 
        {
        }

    MainScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
    }
