/*
 * Loads the next page of tailor goods when scrolling stops with the footer as the last visible
 * row, forwarding every scroll state change to the pull-to-refresh list first.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AbsListView;

import com.dravenex.zyyg.utils.TagUtils;

class TailorScrollListener implements AbsListView.OnScrollListener {

  private final PersonalTailorActivity activity;

  TailorScrollListener(PersonalTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem,
      int visibleItemCount, int totalItemCount) {

  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {

    activity.listView.onScrollStateChanged(view, scrollState);

    if (!activity.items.isEmpty()) {

      boolean loadMore = false;

      try {
        // Any exception while locating the footer counts as not being at the bottom.
        loadMore = view.getPositionForView(activity.footerView) == view
            .getLastVisiblePosition();
      } catch (Exception e) {
        loadMore = false;
      }

      int state = TagUtils.toInt(activity.listView
          .getTag());

      // Only tags 1 (more available) and 4 (last load failed) start a load; setting tag 2 blocks
      // repeats until the handler answers. With pageIndex 40 the next page asked for is 40/20+1 =
      // 3.
      if ((loadMore && state == 1) || (loadMore && state == 4)) {
        activity.listView.setTag(2);
        activity.footerMoreText
            .setText("加载中");
        activity.footerProgress.setVisibility(View.VISIBLE);
        PersonalTailorActivity.loadPage(activity, activity.pageIndex / 20 + 1, activity.pageHandler, 3, activity.artist);
      }
    }
  }
}
