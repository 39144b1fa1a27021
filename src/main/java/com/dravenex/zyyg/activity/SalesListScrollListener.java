/*
 * Tracks the first visible row while the user drags the list. On a scroll-state change, it
 * requests the next price page when the footer is the last visible row and the list tag is 1 or 4.
 * Setting the tag to 2 first blocks another request until PriceListHandler sets a new tag.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AbsListView;

import com.dravenex.zyyg.utils.TagUtils;

/**
 * 价格列表滚动监听器
 * */
class SalesListScrollListener implements AbsListView.OnScrollListener {
	
	private final SalesListActivity activity;
	
	SalesListScrollListener(SalesListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(activity.touchScrolling){
			// firstVisibleRow follows the first visible row only while the user is dragging.
			if (firstVisibleItem != activity.firstVisibleRow) {
	            activity.firstVisibleRow = firstVisibleItem;
	        } 
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//数据为空则直接返回
		if (activity.items.isEmpty()) {
			return;
		}
        // touchScrolling is true only for finger-driven scrolling; flinging and idle clear it.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) 
            activity.touchScrolling = true;
        else
        	activity.touchScrolling = false;
        
        //判断是否在最后一个Item
        boolean loadMore = false;
        // Any exception from locating the footer counts as not being at the end, so no load
        // starts.
        try {
			loadMore = view.getPositionForView(activity.footerView)
					== view.getLastVisiblePosition();
		} catch (Exception e) {
			loadMore = false;
		}
        
        int listState = TagUtils.toInt(activity.priceList.getTag());
        //加载更多数据
		if ((loadMore && listState == 1) || (loadMore && listState == 4)) {
			activity.priceList.setTag(2);
			activity.footerMoreText.setText("加载中");
			activity.footerProgress.setVisibility(View.VISIBLE);
			// pageOffset becomes a 1-based page number with 20 items per page; for example, an
			// offset of 40 gives 40/20 + 1 = 3.
			int curPage = activity.pageOffset/20 + 1;
			activity.loadPrices(activity.sortType, activity.pageOffset, activity.loadHandler,3,curPage,activity.price, activity.code);
        }
       
	}
	
}
