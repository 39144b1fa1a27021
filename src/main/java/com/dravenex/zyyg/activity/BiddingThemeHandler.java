/*
 * Applies a theme load result on the UI thread. When what is 1, it swaps the activity's theme list
 * for the loaded items and refreshes the adapter. Otherwise it shows the failure section and a
 * network-error toast.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.utils.ToastUtil;

import java.util.Date;

class BiddingThemeHandler extends Handler {
	private final BiddingThemeActivity activity;

	BiddingThemeHandler(BiddingThemeActivity biddingThemeActivity) {
		activity = biddingThemeActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what==1){// 成功结果
			activity.setSectionVisibility(View.GONE,View.GONE,View.GONE,View.VISIBLE);
			activity.themes.clear();				
			activity.themes.addAll(activity.themeList.getItems());
			// 数据集变化后,通知adapter
			activity.adapter.notifyDataSetChanged();
			// An empty result replaces the list section just shown with the second section.
			if(activity.themeList.getCount()==0){
				activity.setSectionVisibility(View.GONE,View.VISIBLE,View.GONE,View.GONE);
			}
		}else{
			activity.setSectionVisibility(View.GONE,View.GONE,View.VISIBLE,View.GONE);
			activity.loadFailLayout.setVisibility(View.VISIBLE);
			ToastUtil.showToast(activity, "网络出现异常", Toast.LENGTH_LONG);
		}
		// An arg1 of 2 marks a pull-to-refresh. That refresh is ended here on success and on
		// failure alike.
		if(msg.arg1 == 2){
			activity.listView.onRefreshComplete("上次刷新于:" + new Date().toLocaleString());
		}
	}
}
