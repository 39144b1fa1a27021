/*
 * Handles a pull-to-refresh on the home screen. When offline, it hides the progress and fail
 * layouts and posts -1, so MainHandler stops the spinner and shows the network notice; when
 * online, it reloads the current page.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public void onRefresh() {
        if(!activity.appContext.isNetworkConnected())
        {
          activity.progressLayout.setVisibility(View.GONE);
          activity.loadFailLayout.setVisibility(View.GONE);
          Message msg = new Message ();
          msg.what = -1;
          activity.handler.sendMessage(msg);
        }else {
            activity.loadProducts(activity.currentPage);  // 加载数据
        }  
    }

    MainRefreshListener(MainActivity activity) {
        this.activity = activity;
    }
    final MainActivity activity;
}
