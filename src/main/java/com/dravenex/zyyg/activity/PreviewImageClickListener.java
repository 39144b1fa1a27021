package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.uistview.ImagePreviewActivity;

class PreviewImageClickListener implements AdapterView.OnItemClickListener {
	final OnLineDatial detailActivity;
	PreviewImageClickListener(OnLineDatial detailActivity){
		this.detailActivity = detailActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Copies the image URLs into an array and opens the preview at the clicked position.
		// Every entry must be a String.
		String[] picUrls = new String[detailActivity.imageUrls.size()];
		for (int i = 0; i < detailActivity.imageUrls.size(); i++) {
			picUrls[i] = (String) detailActivity.imageUrls.get(i);
		}
		ImagePreviewActivity.start(detailActivity, position, picUrls);

	}
}
