package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.entity.Category;

/**
 * 分类页面分类标签点击事件监听器
 * 
 */
class CategoryTabClickListener implements AdapterView.OnItemClickListener {
	final NPjCategoryActivity activity;

	CategoryTabClickListener(NPjCategoryActivity npjCategoryActivity) {
		activity = npjCategoryActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// Clicking the tab that is already selected skips the highlight and icon update but still
		// refreshes its children.
		if (i != activity.selectedPosition) {
			activity.categoryAdapter.setCurrentID(i);
			// categoryIcons must have at least as many entries as there are categories.
			activity.categoryImage.setBackgroundResource(activity.categoryIcons[i]);
			activity.categoryAdapter.notifyDataSetChanged();
		}
		activity.selectedPosition = i;
		activity.childCategories.clear();
		activity.childCategories.addAll(((Category) activity.categories.get(i)).getChildren());
		activity.childAdapter.notifyDataSetChanged();
	}
}
