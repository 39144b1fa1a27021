/*
 * Applies the category load result on the UI thread. what 1 carries a TotalCategory in obj: the
 * top-level list is replaced, the first category is selected and its children fill the child list.
 * what -1 shows the failure panel and a network-error toast. The progress and failure panels are
 * hidden first for every message.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.entity.Category;
import com.dravenex.zyyg.entity.TotalCategory;

/**
 * 分类页面加载处理器
 * 
 */
class CategoryLoadHandler extends Handler {
	final NPjCategoryActivity activity;

	CategoryLoadHandler(NPjCategoryActivity npjCategoryActivity) {
		activity = npjCategoryActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressLayout.setVisibility(View.GONE);
		activity.loadFailLayout.setVisibility(View.GONE);

		if (msg.what == 1) {
			activity.categories.clear();
			activity.categories.addAll(((TotalCategory) msg.obj).getCategories());
			activity.categoryAdapter.notifyDataSetInvalidated();
			activity.childCategories.clear();
			// With an empty category list no children load, yet categoryIcons[0] is still read
			// below, so that array needs at least one entry.
			if (activity.categories.size() > 0) {
				activity.childCategories.addAll(((Category) activity.categories.get(0)).getChildren());
				activity.categoryAdapter.setCurrentID(0);
			}
			activity.categoryImage.setBackgroundResource(activity.categoryIcons[0]);
			activity.childAdapter.notifyDataSetChanged();
		}
		if (msg.what == -1) {
			activity.loadFailLayout.setVisibility(View.VISIBLE);
			Toast.makeText(activity, "网络出现异常", Toast.LENGTH_SHORT).show();
		}
	}
}
