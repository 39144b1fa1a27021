/*
 * Loads the next account page when a scroll ends with the footer as the last visible row and the
 * list tag is 1 (more) or 4 (failed). It sets tag 2 at once, so later scroll stops can't start a
 * second load before MyAccountHandler sets a new tag.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AbsListView;

import com.dravenex.zyyg.utils.TagUtils;

class MyAccountScrollListener implements AbsListView.OnScrollListener {

    public void onScroll(AbsListView view, int firstVisibleItem,
        int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        account.listView.onScrollStateChanged(view, scrollState);
        // With no items loaded yet there is nothing to page through.
        if(account.items.isEmpty())
          return;
          
        boolean isLvDataBottom = false;
        
        // Any exception while locating the footer counts as not being at the bottom.
        try {
          if(view.getPositionForView(account.footerView) == view.getLastVisiblePosition()) {
              isLvDataBottom = true; //是否拉到最底
          }
        }catch(Exception e) {
            
        }
        
        int listTag = TagUtils.toInt(account.listView.getTag());
    
        if ((isLvDataBottom && listTag == 1)||(isLvDataBottom && listTag == 4)) {
          account.listView.setTag(Integer.valueOf(2));
          account.footerMoreText.setText("加载中");
          account.footerProgress.setVisibility(View.VISIBLE);
          // Pages hold 5 items here: with 10 loaded, page 10/5+1 = 3 is requested, passed with
          // mode 3.
          int page=(account.loadedCount/5) + 1;
          account.loadData(account.accountType, page, account.handler, 3);
        } else {
            return;
        }
    }

    MyAccountScrollListener(MyAccount account) {
        this.account = account;
    }

    final MyAccount account;
}
