/*
 * Forwards scroll events to the pull-to-refresh list. When scrolling stops with the footer as the
 * last visible row, it loads the next mail page. The list tag set by MailListHandler gates this:
 * only 1 (more pages) or 4 (failed) starts a load.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AbsListView;

import com.dravenex.zyyg.utils.TagUtils;

class MailScrollListener implements AbsListView.OnScrollListener {

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem,
      int visibleItemCount, int totalItemCount) {
    activity.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    activity.listView.onScrollStateChanged(view, scrollState);

    // With no mails loaded yet there is nothing to page through.
    if(activity.mails.isEmpty()){
      return;
    }
    boolean isLvDataBottom = false;

    // Any exception while locating the footer counts as not being at the bottom.
    try {
      if(view.getPositionForView(activity.footerView) == view.getLastVisiblePosition()) {
          isLvDataBottom = true; //是否拉到最底
      }
    }catch(Exception e) {

    }

    int listTag = TagUtils.toInt(activity.listView.getTag());

    if ((isLvDataBottom && listTag == 1)||(isLvDataBottom && listTag == 4)) {
      activity.footerMoreText.setText("加载中");
      activity.footerProgress.setVisibility(View.VISIBLE);
      // Pages hold 10 items: with 20 loaded, page 20/10+1 = 3 is requested, passed with mode 3.
      int page = (activity.loadedCount/10) + 1;
      activity.loadMailPage(activity.footerHandler, 3, page);
    } else {
      return;
    }
  }

    MailScrollListener(MailActivity activity) {
        this.activity = activity;
    }

    final MailActivity activity;
}
