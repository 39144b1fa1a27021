/*
 * Forwards scroll events to the promise-money list view. On each scroll-state change, if the list
 * has items and the footer is the last visible row, it loads the next page. The list's tag holds
 * its load state: loading starts only from states 1 or 4, and the tag is set to 2 first.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AbsListView;

import com.dravenex.zyyg.utils.TagUtils;

class PromiseMoneyScrollListener implements AbsListView.OnScrollListener {
	final PromiseMoneyActivity activity;

	PromiseMoneyScrollListener(PromiseMoneyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		activity.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.listView.onScrollStateChanged(view, scrollState);
		if(activity.items.isEmpty()){
			return;
		}
		boolean loadMore = false;
		try{
			loadMore = view.getPositionForView(activity.footerView) == view.getLastVisiblePosition();
		}catch(Exception e){
			loadMore = false;
		}
		int state = TagUtils.toInt(activity.listView.getTag());
		if(loadMore && state==1 || loadMore && state==4){
			activity.listView.setTag(2);
			activity.footMoreText.setText("加载中");
			activity.footProgress.setVisibility(View.VISIBLE);
			// With pageIndex 25, 25/10+1 gives page 3, because integer division drops the
			// remainder.
			int page = activity.pageIndex/10+1;
			activity.loadPage(page+"", 3);
		}
	}
}
