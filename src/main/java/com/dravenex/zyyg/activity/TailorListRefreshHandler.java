/*
 * Binds a finished page load to the tailor goods list. TailorDataLoadThread sends the goods count
 * in what, or -1 on failure, and the request type in arg1; this handler merges the data through
 * updatePageData, then sets the list tag that TailorScrollListener reads: 3 when done, 1 when more
 * may load, 4 after an error. Request type 2 also ends the pull-to-refresh gesture and scrolls to
 * the top.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenex.zyyg.ui.PullToRefreshListView;

import java.util.Date;

/**
 * 商品列表数据回调用于绑定
 * 
 *
 */
@SuppressLint("HandlerLeak")
class TailorListRefreshHandler extends Handler {

  private final BaseAdapter adapter;
  private final PullToRefreshListView listView;
  private final TextView footerText;
  private final ProgressBar progressBar;

  private final PersonalTailorActivity activity;

  TailorListRefreshHandler(PersonalTailorActivity activity, BaseAdapter adapter,
      PullToRefreshListView listView, TextView footerText, ProgressBar progressBar) {

    this.activity = activity;
    this.adapter = adapter;
    this.listView = listView;
    this.footerText = footerText;
    this.progressBar = progressBar;
  }

  @Override
  public void handleMessage(Message msg) {
    // The progress layout is hidden and the footer shown first; the branches below may hide the
    // footer again.
    activity.progressLayout.setVisibility(View.GONE);
    activity.footerView.setVisibility(View.VISIBLE);

    // Failed loads skip the merge, so the items already shown stay on screen.
    if (msg.what != -1) {
      activity.updatePageData(msg.what, msg.obj, msg.arg1);
    }

    if (activity.pageIndex == 0 && msg.what == 0) {
      adapter.notifyDataSetChanged();
      listView.setVisibility(View.GONE);
      activity.noDataLayout.setVisibility(View.VISIBLE);
      activity.footerView.setVisibility(View.GONE);
    } else if (msg.what < 10 && msg.what != -1) {
      // Fewer than 10 goods marks the end: with 7 the tag becomes 3 and the footer reads "加载完毕".
      // A count of 10 or more keeps tag 1, so scrolling can load again. An empty first page stops
      // above, so its list stays hidden and the no-data layout shows alone.
      listView.setTag(3);
      adapter.notifyDataSetChanged();
      footerText.setText("加载完毕");
      listView.setVisibility(View.VISIBLE);
    } else {
      if (msg.what >= 10) {
        listView.setTag(1);
        listView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        footerText.setText("加载更多");
      } else {
        // After an error the full-screen loadFailLayout appears only on the first page; later
        // pages just change the footer text, and tag 4 lets the next scroll retry.
        if (msg.what == -1) {
          listView.setTag(4);
          listView.setSelection(activity.pageIndex);
          if (activity.pageIndex == 0) {
            activity.loadFailLayout.setVisibility(View.VISIBLE);
          }
          activity.footerView.setVisibility(View.VISIBLE);
          footerText.setText("加载出错,请检查网络");
        }
      }
    }

    if (msg.arg1 == 2) {
      listView.onRefreshComplete("上次刷新于:"
          + (new Date()).toLocaleString());
      listView.setSelection(0);
    }
    progressBar.setVisibility(View.GONE);
  }
}
