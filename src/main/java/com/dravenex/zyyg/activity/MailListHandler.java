/*
 * Applies a mail page result to the mail list screen. what holds the number of items fetched, or
 * -1 on failure, and arg1 holds the load mode, with 2 meaning a pull-to-refresh. Successful
 * results pass through applyMailResult first. The list's tag is then set for MailScrollListener: 1
 * means more pages may follow, 3 means all are loaded and 4 means the load failed.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenex.zyyg.ui.PullToRefreshListView;

import java.util.Date;

class MailListHandler extends Handler {
  
  public void handleMessage(Message msg) {
    // These are the defaults; the branches below override them.
    activity.progressLayout.setVisibility(View.GONE); //预设为：隐藏进度框
    activity.footerView.setVisibility(View.VISIBLE);      
    if(msg.what != -1){
      // Failures skip applyMailResult, so loadedCount below still counts only the items shown
      // before this result.
      activity.applyMailResult(msg.what, msg.obj, msg.arg1, msg.arg2);
    }
    
    // An empty first page hides the list and footer, so only the no-data layout shows.
    if (activity.loadedCount == 0 && msg.what == 0){
      adapter.notifyDataSetChanged();
      activity.listLayout.setVisibility(View.GONE);
      activity.noDataLayout.setVisibility(View.VISIBLE);
      activity.footerView.setVisibility(View.GONE);
    } else if (msg.what < 10 && msg.what != -1) {
      // Fewer than 10 items, the page size, means the last page; tag 3 stops further scroll loads.
      // An empty first page stops above, so its list stays hidden and the no-data layout shows alone.
      listView.setTag(Integer.valueOf(3));
      adapter.notifyDataSetChanged();
      footerText.setText("加载完毕");
      activity.listLayout.setVisibility(View.VISIBLE);
    } else if (msg.what >= 10) {
      listView.setTag(Integer.valueOf(1)); //底部显示“更多/更多条目”
      activity.listLayout.setVisibility(View.VISIBLE);
      adapter.notifyDataSetChanged();
      footerText.setText("加载更多");
    } else if (msg.what == -1) {
      // Tag 4 lets the next scroll to the footer retry the load. The fail layout appears only when
      // nothing was loaded before.
      listView.setTag(Integer.valueOf(4));
      listView.setSelection(activity.loadedCount);  //定位光标到最后一条可见的
      if (activity.loadedCount == 0) {
        activity.loadFailLayout.setVisibility(View.VISIBLE);
      }
      activity.footerView.setVisibility(View.VISIBLE);
      footerText.setText("加载出错,请检查网络");
    }
    // Mode 2 ends the pull-to-refresh header and scrolls back to the top.
    if (msg.arg1 == 2) {
      listView.onRefreshComplete("上次刷新于:"+new Date().toLocaleString()); // 刷新完毕，改变列表刷新头的状态，隐藏刷新头。
      listView.setSelection(0);
    }
    // The passed progress bar is hidden after every result, failures included.
    progressBar.setVisibility(View.GONE);   
    
  }

    MailListHandler(MailActivity activity, BaseAdapter adaper, PullToRefreshListView list, TextView textView, ProgressBar bar){
        this.activity = activity;
        this.adapter = adaper;
        this.listView = list;
        this.footerText = textView;
        this.progressBar = bar;
    }

  private final BaseAdapter adapter;
  private final PullToRefreshListView listView;
  private final TextView footerText;
  private final ProgressBar progressBar;
    final MailActivity activity;
}
