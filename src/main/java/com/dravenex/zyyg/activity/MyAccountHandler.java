/*
 * Applies an account page result to the account screen. MyAccountThread sends the item count as
 * what (-1 on failure) and the load mode as arg1. handleResult runs first; then loadedCount and
 * pageSize pick the footer text, the layout to show and the list tag read by
 * MyAccountScrollListener (1 more, 3 done, 4 failed).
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

class MyAccountHandler extends Handler {
  
  public void handleMessage(Message msg) {
    // This runs for every code, failures included, before loadedCount is read below.
    account.handleResult(msg.what, msg.obj, msg.arg1);
    
    // An empty first result shows only the no-data layout; because loadedCount is 0, the next
    // branch is skipped.
    if (account.loadedCount == 0 && msg.what == 0){
      adapter.notifyDataSetChanged();
      account.listView.setVisibility(View.GONE);
      account.noDataLayout.setVisibility(View.VISIBLE);
      account.progressLayout.setVisibility(View.GONE);
      account.footerView.setVisibility(View.GONE);
      account.loadFailLayout.setVisibility(View.GONE);
      account.updateTabClickable();
    }
    
    if (msg.what < pageSize && msg.what >= 0 && account.loadedCount > 0) {
      account.updateViewState(2);
      listView.setTag(Integer.valueOf(3));
      adapter.notifyDataSetChanged();
      // The done text shows only after more than one page; e.g. with pageSize 10, 7 items hide the
      // footer while 17 show the text.
      if (account.loadedCount > pageSize){
        footerText.setText("数据加载完毕");
      }else{
        account.footerView.setVisibility(View.GONE);
      }
      account.updateTabClickable();
    } else if (msg.what >= pageSize) {
      account.updateViewState(2);
      listView.setTag(Integer.valueOf(1)); //底部显示“更多/更多条目”
      adapter.notifyDataSetChanged();
      if(account.loadedCount == 20) {
          account.listView.setSelection(0);
      }
      footerText.setText("加载更多");
      account.updateTabClickable();
    } else if (msg.what == -1) {
      // pageNo holds the count from the last successful load and is reset to 0 by a tab switch, so
      // state 3 is set only when no items preceded this failure.
      if(account.pageNo == 0)
        account.updateViewState(3);
      account.progressLayout.setVisibility(View.GONE);
      // Tag 4 lets the next scroll to the footer retry the load.
      listView.setTag(Integer.valueOf(4));
      account.listView.setTag(Integer.valueOf(4));
      adapter.notifyDataSetChanged();
      account.listView.setSelection(account.loadedCount);  //定位光标到最后一条可见的
      footerText.setText("加载出错,请检查网络");
      account.updateTabClickable();
    }
    // Mode 2 ends the pull-to-refresh header and scrolls back to the top.
    if (msg.arg1 == 2) {
      listView.onRefreshComplete("上次刷新于:"+new Date().toLocaleString()); // 刷新完毕，改变列表刷新头的状态，隐藏刷新头。
      listView.setSelection(0);
    }
    // The passed progress bar is hidden after every result.
    progressBar.setVisibility(View.GONE);   

    
  }
  
  
   MyAccountHandler(MyAccount account, BaseAdapter adapter, int pageSize, PullToRefreshListView listView,
        TextView footerMoreText, ProgressBar footerProgress) {
        this.account = account;
        this.adapter = adapter;
        this.pageSize = pageSize;
        this.listView = listView;
        this.footerText = footerMoreText;
        this.progressBar = footerProgress;
    }


    private final BaseAdapter adapter;
    private final int pageSize;
    private final PullToRefreshListView listView;
    private final TextView footerText;
    private final ProgressBar progressBar;

    final MyAccount account;
}
