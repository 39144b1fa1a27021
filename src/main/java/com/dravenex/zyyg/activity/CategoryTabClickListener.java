/*
 * Handles taps on a top-level category tab: it highlights the tab, sets the header image to
 * categoryIcons[position] and refills the child list from that category's children. categoryIcons
 * needs an entry for every tab position.
 */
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping the already selected tab skips the highlight and image update, but the child
		// list is still rebuilt.
		if (position != activity.selectedPosition) {
			activity.categoryAdapter.setCurrentID(position);
			activity.categoryImage.setBackgroundResource(activity.categoryIcons[position]);
			activity.categoryAdapter.notifyDataSetChanged();
		}
		activity.selectedPosition = position;
		activity.childCategories.clear();
		activity.childCategories.addAll(((Category) activity.categories.get(position)).getChildren());
		activity.childAdapter.notifyDataSetChanged();
	}
}
