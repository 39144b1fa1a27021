/*
 * Applies home screen results on the handler's thread. Code 1 means ProductListThread has stored
 * fresh productData: the products and banners are copied into the adapters' lists, and the status
 * layouts are hidden. Code -1 means a failed load. Code 3 comes from the banner timer and advances
 * the gallery with a synthetic fling.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

class MainHandler extends Handler {
    MainHandler (MainActivity activity)
    {
    	super();
    	this.activity = activity;
    }

    public void handleMessage(Message msg){
		if(msg.what==1)
		{	
			activity.refreshLayout.setRefreshing(false);
			activity.progressLayout.setVisibility(View.GONE);//请求结束后，将进度框关闭
			activity.loadFailLayout.setVisibility(View.GONE);
			activity.networkStateLayout.setVisibility(View.GONE);
			//下面是填充首页的表格等展示数据
			activity.productItems.clear();
			activity.productItems.addAll(activity.productData.getProductList());
			activity.galleryItems=activity.productData.getBannerList();
			// Banner URLs are copied in banner order, so bannerList index i matches galleryItems
			// index i, which BannerItemClickListener relies on.
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < activity.galleryItems.size(); i++){
				list.add(activity.galleryItems.get(i).getUrl());
			}
			activity.bannerList.clear();
			activity.bannerList.addAll(list);
			// The indicators are rebuilt for the new banners before the adapters refresh.
			activity.buildIndicators();	
			activity.productAdapter.notifyDataSetChanged();
			activity.galleryAdapter.notifyDataSetChanged();
			activity.slideshowView.setVisibility(View.VISIBLE);
		}      
		if(msg.what == -1) {
			activity.refreshLayout.setRefreshing(false);
			activity.progressLayout.setVisibility(View.GONE);
			if(!activity.appContext.isNetworkConnected())
				activity.networkStateLayout.setVisibility(View.VISIBLE);
			// The fail layout shows only when no products are on screen; a failed refresh keeps
			// the old ones.
			if(activity.productItems.size()==0)
				activity.loadFailLayout.setVisibility(View.VISIBLE);
			Toast.makeText(activity,"网络异常", Toast.LENGTH_SHORT).show();
		}
		if(msg.what==3)
		{
			// 触发banner滑动
			MotionEvent e1=MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, (float)89.3333359, (float)265.333336, 0);
			MotionEvent e2=MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, (float)300.0000, (float)238.000031, 0);
			// A fling with x velocity -800 moves the gallery on as if it had been swiped; the two
			// events only supply positions.
			activity.gallery.onFling(e2, e1, -800, 1);
		}
    }
    final MainActivity activity;

}
