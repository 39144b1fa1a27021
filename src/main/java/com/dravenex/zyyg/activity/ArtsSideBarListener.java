/*
 * Scrolls the artist list to the first entry for the letter picked in the side bar, using the sort
 * adapter's section lookup.
 */
package com.dravenex.zyyg.activity;

import com.dravenex.zyyg.ui.StringCallback;

/**
 * 艺术家侧边栏选择字母监听事件
 * */
class ArtsSideBarListener implements StringCallback {
	
	private final SelectArtsActivity activity;
	
	ArtsSideBarListener(SelectArtsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String value) {
		// 该字母首次出现的位置
        int position = activity.sortAdapter.getPositionForSection(value.charAt(0));
        // -1 means no entry starts with that letter, so the list stays where it is.
        if(position != -1){
        	activity.artistListView.setSelection(position);
        }
	}
	
}
