/*
 * Runs on the main thread for each load result, such as those BiddingRoomLoadThread posts. In
 * those messages, what is the room count or -1 for failure, obj is the list and arg1 is the load
 * mode. The handler passes the data to the activity's updateRooms. It then sets the list's paging
 * tag (1 more to load, 3 finished, 4 error) and the footer text, and ends a pull refresh when arg1
 * is 2. The scroll listener reads that tag to decide whether to fetch the next page.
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

// 加载数据处理回调
class BiddingLoadHandler extends Handler {

	BiddingLoadHandler(BiddingThemeRoomActivity activity,
			final BaseAdapter adapter, final PullToRefreshListView listView,
			final TextView moreText, final ProgressBar bar) {
		this.activity = activity;
		this.adapter = adapter;
		this.listView = listView;
		this.moreText = moreText;
		this.bar = bar;
	}
	private final BaseAdapter adapter;
	private final PullToRefreshListView listView;
	private final TextView moreText;
	private final ProgressBar bar;

	public void handleMessage(Message msg) {
		activity.progressLayout.setVisibility(View.GONE);
		activity.footerView.setVisibility(View.VISIBLE);
		// A failure carries only an empty list, so updateRooms is skipped for -1.
		if (msg.what != -1) {
			activity.updateRooms(msg.what, msg.obj, msg.arg1,
					msg.arg2);
		}
		// 如果首次进入页面page=0,没有拉取到数据,显示没有数据的界面
		if (activity.page == 0 && msg.what == 0) {
			adapter.notifyDataSetChanged();
			listView.setVisibility(View.GONE);
			activity.noDataLayout.setVisibility(View.VISIBLE);// 显示没有数据
			activity.footerView.setVisibility(View.GONE);// 隐藏底部
		}

		// page is read after updateRooms has run, so any change that call makes to page counts in
		// these checks.
		if (msg.what < activity.pageSize && msg.what != -1 && activity.page > 0) {
			// Fewer rooms than the page size of 5, after a first page with rooms, means the last
			// page arrived, so state 3 stops further paging.
			listView.setTag(3);// 切换tag
			activity.adapter.notifyDataSetChanged();// 刷新列表
			moreText.setText("加载完毕");
			listView.setVisibility(View.VISIBLE);
		} else if (msg.what == activity.pageSize) {
			listView.setTag(1);// 切换tag
			listView.setVisibility(View.VISIBLE);
			activity.adapter.notifyDataSetChanged();// 刷新列表
			moreText.setText("加载更多");
		} else if (msg.what == -1) {
			// Tag 4 lets a later scroll to the footer try the load again.
			listView.setTag(4);// 切换tag
			listView.setSelection(activity.page);// 设置选中项
			// 如果首次进入页面page=0,没有拉取到数据,显示加载失败的界面--没有网络情况
			if (activity.page == 0) {
				activity.loadFailLayout.setVisibility(View.VISIBLE);
			}
			activity.footerView.setVisibility(View.VISIBLE);// 显示底部为网络错误请检查
			moreText.setText("加载出错,请检查网络");

		}

		// 下拉刷新成功
		if (msg.arg1 == 2) {
			// 清除下拉刷新相关
			listView.onRefreshComplete("上次刷新于:" + (new Date()).toLocaleString());
			// 列表第一项
			listView.setSelection(0);
		}
		// 隐藏加载
		bar.setVisibility(View.GONE);
	}
    final BiddingThemeRoomActivity activity;
}
